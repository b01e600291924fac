// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
package com.adobe.fre;

/** What the runtime loads for each native extension. */
public interface FREExtension {
    FREContext createContext(String extId);

    void initialize();

    void dispose();
}
