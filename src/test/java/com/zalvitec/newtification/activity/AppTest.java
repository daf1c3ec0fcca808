/*
 * Robolectric end-to-end tests. Before each test they start the local web service and open the
 * home screen, then drive the keyword and notification screens with real clicks. abrir clicks a
 * home button and builds the activity that click started. esperar waits for the AsyncTask reply
 * and lays the list out. snackbar and primeiraKeyword read the text that results.
 */
package com.zalvitec.newtification.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.zalvitec.newtification.bean.PaisCateg;
import com.zalvitec.newtification.controller.UserController;
import com.zalvitec.newtification.util.Utils;
import com.zalvitec.newtificationspro.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import servidor.ServidorWebservice;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private MainActivity inicio;

	@Before
	public void iniciar() throws Exception {
		// Binds the service's fixed port; parar stops it, so the next test can bind that port
		// again.
		ServidorWebservice.main(null);
		inicio = Robolectric.setupActivity(MainActivity.class);
	}

	@After
	public void parar() {
		ServidorWebservice.servidor.stop(0);
	}

	@Test
	public void listaAdicionaEApagaKeywords() throws Exception {
		Activity activity = abrir(R.id.btnKeywords, KeywordActivity.class);
		RecyclerView lista = activity.findViewById(R.id.recycler_view);
		EditText txtKeywordAdd = activity.findViewById(R.id.txtKeywordAdd);
		assertEquals("*", primeiraKeyword(lista));
		// A single character padded with a space and quotes must be refused with the keyword_curta
		// snackbar.
		txtKeywordAdd.setText(" 'a'");
		activity.findViewById(R.id.btnAdd).performClick();
		assertEquals(activity.getString(R.string.keyword_curta), snackbar(activity));
		Robolectric.setupActivity(KeywordActivity.class);
		txtKeywordAdd.setText(" 'ab'");
		activity.findViewById(R.id.btnAdd).performClick();
		// A successful add clears the field and puts the trimmed keyword ab in the first row.
		assertEquals("", txtKeywordAdd.getText().toString());
		assertEquals("ab", primeiraKeyword(lista));
		// Clicking the row removes the keyword, and the first row shows * again.
		lista.getChildAt(0).performClick();
		assertEquals("*", primeiraKeyword(lista));

		// A wrapper that reports a different package name must not count as the paid build.
		assertFalse(Utils.isProVersion(new ContextWrapper(activity) {
			@Override
			public String getPackageName() {
				return "com.zalvitec.newtification";
			}
		}));
		// The id is cached in shared preferences, so both activities get the same value.
		assertEquals(UserController.getInstance().getGcmIdUser(activity), UserController.getInstance().getGcmIdUser(inicio));
	}

	@Test
	public void listaPorPaisELigaCategoria() throws Exception {
		ExpandableListView lista = abrir(R.id.btnNotificacoes, NotificationActivity.class).findViewById(R.id.expandableListView);
		esperar(lista);
		// Group 1, child 1 must be Portugal's TEC pairing, which holds only if the list is sorted
		// by country.
		PaisCateg tecnologiaPt = (PaisCateg) lista.getExpandableListAdapter().getChild(1, 1);
		assertEquals("Portugal/TEC", tecnologiaPt.getPais() + "/" + tecnologiaPt.getSigla_categoria());
		lista.expandGroup(1);
		// With only group 1 expanded, flat positions run 0 Brasil, 1 Portugal, 2 its ESP, 3 its
		// TEC, so position 3 toggles TEC.
		lista.performItemClick(null, 3, 3);
		esperar(lista);
		assertTrue(((CheckedTextView) lista.getChildAt(3)).isChecked());
		// The toggle must log an analytics hit carrying NOTIFICATION SET as the second entry under
		// the tracker's log tag.
		assertTrue(ShadowLog.getLogsForTag("GAv4").get(1).msg.contains("NOTIFICATION SET"));

		// With the server stopped, the click's request fails, so the tick must stay and a newly
		// opened notification screen must show no_connection.
		ServidorWebservice.servidor.stop(0);
		lista.performItemClick(null, 3, 3);
		Activity semServidor = abrir(R.id.btnNotificacoes, NotificationActivity.class);
		esperar(lista);
		assertTrue(((CheckedTextView) lista.getChildAt(3)).isChecked());
		assertEquals(semServidor.getString(R.string.no_connection), snackbar(semServidor));
	}

	private Activity abrir(int botao, Class<? extends Activity> tela) {
		inicio.findViewById(botao).performClick();
		Intent intent = shadowOf(inicio).getNextStartedActivity();
		assertEquals(tela.getName(), intent.getComponent().getClassName());
		// Builds the activity from the same intent the click started; setup creates, starts and
		// resumes it.
		return Robolectric.buildActivity(tela, intent).setup().get();
	}

	// Deixa o webservice responder (por AsyncTask) e desenha a lista
	private static void esperar(View lista) throws InterruptedException {
		// Twenty rounds of 50 ms give the background request about a second, and idling the looper
		// each round delivers onPostExecute.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Measuring and laying out at 480 by 800 makes the list create the child rows that
		// getChildAt returns.
		lista.measure(0, 0);
		lista.layout(0, 0, 480, 800);
	}

	private static String snackbar(Activity activity) {
		// Idling first runs the queued work that shows the snackbar, whose text view carries the
		// design library's id.
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
	}

	private static String primeiraKeyword(RecyclerView lista) throws InterruptedException {
		esperar(lista);
		return ((TextView) lista.getChildAt(0)).getText().toString();
	}
}
