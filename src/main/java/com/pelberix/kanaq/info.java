/*
 * Shows the activity_info layout and has two click handlers, each of which sends a fixed web
 * address in an ACTION_VIEW intent to whatever app handles it, such as a browser. This activity
 * stays below that app, so Back returns to it.
 */
package com.pelberix.kanaq;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class info extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }

    public void onclickinfo1 (View vinf){
        Uri uri = Uri.parse("http://thejapanesepage.com/");
        // ACTION_VIEW with an http or https Uri lets the system pick the handling app;
        // startActivity throws ActivityNotFoundException when no app can handle it.
        Intent intentinf1 = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intentinf1);
    }

    public void onclickinfo2 (View vinf){
        Uri uri = Uri.parse("https://github.com/example-user/japanese-characters");
        Intent intentinf2 = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intentinf2);
    }


}
