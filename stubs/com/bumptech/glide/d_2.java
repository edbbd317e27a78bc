package com.bumptech.glide;

import java.util.Objects;

/**
 * Stand-in for Glide's null-safe equality helper under its obfuscated name; hands on to
 * java.util.Objects.equals.
 */
public final class d_2 {
    public static boolean d(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
