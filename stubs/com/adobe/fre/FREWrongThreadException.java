// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
package com.adobe.fre;

/** Thrown by the real runtime when an FREObject is used off its thread; this stand-in never does. */
public class FREWrongThreadException extends Exception {
}
