/*
 * A static method with an empty body, so calling it changes no state.
 */
package com.brirotix.SplitPDF;

/**
 * Called first from the activities' onBackPressed. Each caller finishes, or with an ad showing
 * stays, by itself, so there is nothing more to do here.
 */
public final class BackPressHandler {
    public static void onBackPressed() {
    }
}
