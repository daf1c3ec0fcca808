/*
 * Shows the user's notification choices as an expandable list of countries, each holding its
 * categories, and lets a tap on a category switch that notification on or off. onCreate binds the
 * views and the shared UserController, then loadPaisCateg asks PaisCategController for the
 * entries; its callback groups them by country through prepareListData and hands the grouped map
 * to showExpansibleList. A child click sends the opposite of the entry's current flag to the
 * server and flips the local flag only once the response is a success. The back key opens
 * MainActivity.
 */
package com.zalvitec.newtification.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.zalvitec.newtification.adapter.PaisCategExpandableAdapter;
import com.zalvitec.newtification.bean.PaisCateg;
import com.zalvitec.newtification.bean.WsResponse;
import com.zalvitec.newtification.controller.PaisCategController;
import com.zalvitec.newtification.controller.UserController;
import com.zalvitec.newtification.util.AnalyticsTrackers;
import com.zalvitec.newtification.util.Utils;
import com.zalvitec.newtification.util.Webservice;
import com.zalvitec.newtificationspro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class NotificationActivity extends AppCompatActivity {

    private ExpandableListView expandableListView;
    private PaisCategExpandableAdapter expandableListAdapter;
    private List<String> expandableListTitle;
    /**
     * Country name to its entries, in the order countries first appear; stays null until a load
     * returns at least one entry.
     */
    private LinkedHashMap<String, List<PaisCateg>> expandableListDetail;
    private ProgressBar loading;
    /**
     * Kept so the anonymous click listener can pass this activity to getGcmIdUser.
     */
    private Context context;
    private SharedPreferences sharedPreferences;
    private UserController userController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        context = this;

        AnalyticsTrackers.initialize(context);

        expandableListView = findViewById(R.id.expandableListView);
        loading = findViewById(R.id.loading);

        userController = UserController.getInstance();

        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        loadPaisCateg();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sends a screen hit on every resume, not just on first creation.
        Utils.sendHitOpenActivityAnalytics("NotificationActivity");
    }

    private void showExpansibleList(){
        // A copy of the keys in insertion order, so group position n in the list view is the n-th
        // country in the map.
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
        expandableListAdapter = new PaisCategExpandableAdapter(this, expandableListTitle, expandableListDetail);
        expandableListView.setAdapter(expandableListAdapter);

        //clique em um item ou subitem
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, final View v,
                                        int groupPosition, int childPosition, long id) {
                // Finds the tapped entry by turning the group position into a country name through
                // expandableListTitle, then indexing that country's list by the child position.
                final PaisCateg paisCateg = expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
                PaisCategController paisCategController = PaisCategController.getInstance();

                String gcmIdUser = userController.getGcmIdUser(context);

                paisCategController.configNotification(gcmIdUser, !paisCateg.isAtivado(), paisCateg.getSigla_pais(), paisCateg.getSigla_categoria(), new PaisCategController.PaisCategPostListener() {
                    @Override
                    public void onFinish(WsResponse wsResponse) {
                        if (Webservice.isSuccessResponse(wsResponse)) {
                            // Runs only on a successful response, so the switch shown stays in
                            // step with what the server accepted.
                            paisCateg.setAtivado(!paisCateg.isAtivado());
                            expandableListAdapter.notifyDataSetChanged();

                            Utils.sendEventAnalyticsTracker("NOTIFICATION SET", "");
                        }
                    }
                });
                // Returning false leaves the click marked as not consumed.
                return false;
            }
        });
    }

    private void loadPaisCateg(){
        PaisCategController paisCategController = PaisCategController.getInstance();
        paisCategController.getList(userController.getGcmIdUser(context), false, true, new PaisCategController.PaisCategLoadListener() {
            @Override
            public void onFinish(List<PaisCateg> listPaisCateg) {
                // A null list and an empty list are handled alike, with the no-connection message.
                if (listPaisCateg != null && listPaisCateg.size() > 0) {

                    //preencher lista de paises com suas categorias
                    expandableListDetail = prepareListData(listPaisCateg);

                    showExpansibleList();
                } else {
                    showSnackbarMsg(getString(R.string.no_connection));
                }

                // Runs in both branches, so the progress bar goes away on success and on failure.
                loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Preencher expansible list
     */
    private LinkedHashMap<String, List<PaisCateg>> prepareListData(List<PaisCateg> listPaisCateg) {
        // Entries must arrive with each country's items next to each other; a country that shows
        // up again after another one is put under the same key again, and that later group
        // replaces the earlier one.
        LinkedHashMap<String, List<PaisCateg>> expandableListDetail = new LinkedHashMap<String, List<PaisCateg>>();

        String ultPais = null;
        List<PaisCateg> listAux = new ArrayList<PaisCateg>();
        for (int i = 0; i < listPaisCateg.size(); i++) {

            if (ultPais == null) {
                ultPais = listPaisCateg.get(i).getPais();
            }

            // The last entry always falls to the else branch so the open group gets stored.
            // Example with A1, A2, B1: A1 and A2 join the list for A; at B1 the country changes,
            // so A maps to [A1, A2], a new list starts for B, B1 is added, and because it is last
            // B maps to [B1].
            if ((ultPais.equals(listPaisCateg.get(i).getPais())) && (i != listPaisCateg.size()-1)) {
                listAux.add(listPaisCateg.get(i));
            } else {
                if (!ultPais.equals(listPaisCateg.get(i).getPais())) {
                    expandableListDetail.put(ultPais, listAux);
                    listAux = new ArrayList<PaisCateg>();
                    ultPais = listPaisCateg.get(i).getPais();
                }

                listAux.add(listPaisCateg.get(i));

                if (i == listPaisCateg.size()-1) {
                    expandableListDetail.put(ultPais, listAux);
                }
            }
        }

        return expandableListDetail;
    }

    private void showSnackbarMsg(String msg) {
        Snackbar.make(findViewById(R.id.expandableListView), msg, Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished here; MainActivity is started on
        // top of it.
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }
}
