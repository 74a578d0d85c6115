/*
 * Exposes the package's C2D_MESSAGE permission string as a nested constant.
 */
package com.elrario.gio.emulapobrev;

public final class Manifest {

    public static final class permission {

        public  static final String C2D_MESSAGE = "com.elrario.gio.emulapobrev.permission.C2D_MESSAGE";
    }
}
