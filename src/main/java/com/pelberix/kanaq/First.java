/*
 * Menu screen that shows activity_first and gives three click handlers, each taking the tapped
 * View and starting one activity: MainActivity, katakana or info. None calls finish, so this
 * screen stays below the one it opens and Back returns to it.
 */
package com.pelberix.kanaq;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class First extends AppCompatActivity {
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
    }

public void onclickh(View vh){
    Intent intent = new Intent(this,MainActivity.class);
    startActivity(intent);
}

    public void onclickk(View vk){
    Intent intent2 = new Intent(this,katakana.class);
    startActivity(intent2);
    }

    public void onclickin(View vin){
        Intent intent3 = new Intent(this,info.class);
        startActivity(intent3);
    }
}
