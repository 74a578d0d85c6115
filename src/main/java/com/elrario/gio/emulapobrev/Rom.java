/*
 * Holds a name and a second string, which ListaRom fills with a URL; Firebase needs the empty
 * constructor to build instances.
 */
package com.elrario.gio.emulapobrev;

public class Rom {
    String romName;
    String romConsole;

    public Rom(){
    }

    public Rom(String romName, String romConsole) {
        this.romName = romName;
        this.romConsole = romConsole;
    }

    public String getRomName() {
        return romName;
    }

    public String getRomConsole() {
        return romConsole;
    }


}
