/*
 * Declares the package's C2D message permission name as a constant.
 */
package com.dornetor.candybackgroundpicture;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=
                "com.dornetor.candybackgroundpicture.permission.C2D_MESSAGE";
    }
}
