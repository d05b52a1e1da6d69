/*
 * Fixes the store at build time: STORE_CODE equals STORE_AMAZON, value 1.
 */
package com.cocos2d.diguo.template;

/**
 * The store this build sells through.
 */
public class Constants {
    public static final int STORE_AMAZON = 1;
    public static final int STORE_CODE = STORE_AMAZON;
}
