/* Stand-in for the game's native library (the cocos2d-x engine and the game's C++ code):
 * it logs each reward answer that reaches the native side with android.util.Log under "game". */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void logLine(JNIEnv *env, const char *line) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_cocos2d_diguo_template_PubShareService_didReceiveRewardResponse(JNIEnv *env, jobject self,
        jboolean success, jstring smallIconUrl, jstring appName, jstring appAddress, jstring appID, jstring appLocalUrl) {
    jstring args[] = {smallIconUrl, appName, appAddress, appID, appLocalUrl};
    char line[4096];
    snprintf(line, sizeof line, "didReceiveRewardResponse %s", success ? "true" : "false");
    for (int k = 0; k < 5; k++) {
        const char *s = args[k] ? (*env)->GetStringUTFChars(env, args[k], NULL) : NULL;
        size_t n = strlen(line);
        snprintf(line + n, sizeof line - n, " %s", s ? s : "null");
        if (s) (*env)->ReleaseStringUTFChars(env, args[k], s);
    }
    logLine(env, line);
}

JNIEXPORT void JNICALL Java_com_cocos2d_diguo_template_PubShareService_didFailToReceiveRewardResponse(JNIEnv *env, jobject self) {
    logLine(env, "didFailToReceiveRewardResponse");
}
