/*
 * Shows one mineral received from MainActivity through the intent: its name in a text view, its
 * photos in a ViewPager driven by SlideAdapter, and a list of property lines. Each line joins the
 * label at an index of getParam with the value at the same index of getParamValue, as in "Dureza:
 * 2.5".
 */
package mino.com.mineralfinder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import mino.com.mineralfinder.adapter.SlideAdapter;
import mino.com.mineralfinder.model.Minerio;

/**
 * One mineral's screen: its name, its photos in a pager and its properties, each label of
 * getParam beside the value of getParamValue at the same index.
 */
public class MinerioActivity extends Activity {

    /**
     * Intent key shared with MainActivity, which stores the clicked Minerio under it.
     */
    public static final String EXTRA_MINERIO = "minerio";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minerio);

        // The launching intent must carry a Minerio under EXTRA_MINERIO; the lines below use it
        // without a null check.
        Minerio minerio = (Minerio) getIntent().getSerializableExtra(EXTRA_MINERIO);
        ((TextView) findViewById(R.id.nomeMinerio)).setText(minerio.nome);
        ((ViewPager) findViewById(R.id.slideViewPager)).setAdapter(new SlideAdapter(this, minerio));

        ArrayList<String> param = new ArrayList<>();
        ArrayList<String> paramValue = new ArrayList<>();
        minerio.getParam(param);
        minerio.getParamValue(paramValue);
        ArrayList<String> linhas = new ArrayList<>();
        // Walks the labels, so paramValue needs at least as many entries as param for every index
        // to have a value.
        for (int i = 0; i < param.size(); i++) {
            linhas.add(param.get(i) + ": " + paramValue.get(i));
        }
        ((ListView) findViewById(R.id.listaPropriedades)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, linhas));
    }
}
