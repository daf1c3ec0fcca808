/*
 * Home screen that shows activity_main and opens the keyword screen or the notification screen;
 * the two View handlers run on button clicks, as the tests show by clicking btnKeywords and
 * btnNotificacoes.
 */
package com.zalvitec.newtification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvitec.newtificationspro.R;

public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public void abrirKeywords(View view) {
		startActivity(new Intent(this, KeywordActivity.class));
	}

	public void abrirNotificacoes(View view) {
		startActivity(new Intent(this, NotificationActivity.class));
	}
}
