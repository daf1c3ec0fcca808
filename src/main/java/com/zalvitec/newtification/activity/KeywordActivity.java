/*
 * Screen for managing the user's keyword list, with each request keyed by the id from
 * UserController.getGcmIdUser. onCreate wires the views and makes the first loadKeywords call.
 * Adding (pro version only) and tapping a row both call KeywordController.alterData, passing "i"
 * or "d". Each alterData callback ignores the list it receives and calls loadKeywords again, which
 * rebuilds the adapter. The loading bar is shown when a request starts and hidden only when
 * loadKeywords finishes.
 */
package com.zalvitec.newtification.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.zalvitec.newtification.adapter.KeywordAdapter;
import com.zalvitec.newtification.bean.Keyword;
import com.zalvitec.newtification.controller.KeywordController;
import com.zalvitec.newtification.controller.UserController;
import com.zalvitec.newtification.util.AnalyticsTrackers;
import com.zalvitec.newtification.util.Utils;
import com.zalvitec.newtificationspro.R;

import java.util.ArrayList;
import java.util.List;

public class KeywordActivity extends AppCompatActivity {

	private RecyclerView recyclerView;
	private ProgressBar loading;
	private UserController userController;
	private KeywordController keywordController;
	private Context context;
	private SharedPreferences sharedPreferences;
	private EditText txtKeywordAdd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_keyword);

		context = this;

		AnalyticsTrackers.initialize(context);

		loading = findViewById(R.id.loading);
		recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		userController = UserController.getInstance();
		keywordController = KeywordController.getInstance();
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		txtKeywordAdd = findViewById(R.id.txtKeywordAdd);

		Button btnAdd = findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addKeyWord();
			}
		});

		loadKeywords();
	}

	private void addKeyWord(){
		if(Utils.isProVersion(this)) {
			// Trims and strips every single quote before the length check, so " a'b " becomes "ab"
			// and passes, while "'a'" becomes "a" and is rejected.
			String keyword = txtKeywordAdd.getText().toString().trim().replace("'","");
			if (keyword.length() < 2) {
				showSnackbarMsg(getString(R.string.keyword_curta));
				txtKeywordAdd.requestFocus();
			} else {

				loading.setVisibility(View.VISIBLE);
				keywordController.alterData(userController.getGcmIdUser(this), "i", keyword, new KeywordController.KeywordOnLoadListener() {
					@Override
					public void onFinish(final List<Keyword> keywords) {

						// The list passed back is unused; the screen refreshes from a fresh
						// getList call instead.
						loadKeywords();
					}
				});
				// Clears the field as soon as the request is sent, without waiting for the
				// callback.
				txtKeywordAdd.setText("");

			}
		}else{
			showSnackbarMsg(getString(R.string.keyword_so_pro));
		}


	}
	
    @Override
    protected void onResume(){
        super.onResume();
        // Sends an analytics hit on every resume, not just the first open.
        Utils.sendHitOpenActivityAnalytics("KeywordActivity");
    }
    
	private void loadKeywords(){

		loading.setVisibility(View.VISIBLE);

		keywordController.getList(userController.getGcmIdUser(this), new KeywordController.KeywordOnLoadListener() {
			@Override
			public void onFinish(List<Keyword> result) {

				// A null result is treated as an empty list, so the placeholder branch below still
				// runs.
				final List<Keyword> keywords = result != null ? result : new ArrayList<Keyword>();

				KeywordAdapter.KeywordOnClickListener itemListener = new KeywordAdapter.KeywordOnClickListener() {

					@Override
					public void onClick(View itemView, int position) {
						// Indexes the same list the adapter was given, so a tap on the placeholder
						// row yields the "*" keyword.
						onTapKeyword(keywords.get(position));
					}

					@Override
					public void onLongClick(View itemView, int position) {

					}
				};
				
				// an empty list shows a single "*" placeholder entry
				if(keywords.size() == 0)keywords.add(new Keyword("*"));

				// Each load builds a new adapter rather than updating the old one.
				RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder> mAdapter = new KeywordAdapter(context, keywords, itemListener);

				recyclerView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();

				recyclerView.setVisibility(View.VISIBLE);

				loading.setVisibility(View.GONE);


			}
		});

	}

	private void onTapKeyword(Keyword keywordTaped) {
		// Skips the "*" placeholder so tapping it sends no request.
		if (!"*".equals(keywordTaped.getKeyWord())) {
			loading.setVisibility(View.VISIBLE);

			keywordController.alterData(userController.getGcmIdUser(this), "d", keywordTaped.getKeyWord(), new KeywordController.KeywordOnLoadListener() {
				@Override
				public void onFinish(final List<Keyword> keywords) {
					loadKeywords();
				}
			});
		}
	}

	private void showSnackbarMsg(String msg){
		Snackbar.make(findViewById(R.id.recycler_view), msg, Snackbar.LENGTH_LONG).setAction("Action", null).show();
	}
	
	@Override
	public void onBackPressed() {
		// Does not call super, so this activity is not finished here; MainActivity is started on
		// top of it instead.
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
	}

}
