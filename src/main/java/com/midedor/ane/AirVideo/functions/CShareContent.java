/*
 * Opens the system share chooser for plain text, with args[0] as the chooser title and args[1] as
 * the shared text under a fixed subject. If either argument is missing or not a string, the
 * exception is printed and nothing is shown. Always returns null.
 */
package com.midedor.ane.AirVideo.functions;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.AirVideo.Extension;

public class CShareContent implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        String title = null, content = null;
        try {
            title = args[0].getAsString();
            content = args[1].getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Extension.context.getActivity().startActivity(Intent.createChooser(intent, title));

        return null;
    }
}
