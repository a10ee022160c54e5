/*
 * Static animation handles; GS_Init stores the egg animation's handle in EGG.
 */
package com.sytelin.game;

/**
 * Animaciones.
 *
 */
public class A {
    public static int EGG = 0;
    public static int DRAGON_RIGHT = 0;
    public static int DRAGON_LEFT = 0;
}
