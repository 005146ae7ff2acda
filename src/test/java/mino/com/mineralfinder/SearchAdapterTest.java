/*
 * Renders rows of SearchAdapter for two hand-built minerals and checks that each row shows that
 * mineral's name and chemical formula. The text helper reads a TextView's string by id and is
 * reused by MinerioActivityTest.
 */
package mino.com.mineralfinder;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import mino.com.mineralfinder.adapter.SearchAdapter;
import mino.com.mineralfinder.model.Minerio;

@RunWith(RobolectricTestRunner.class)
public class SearchAdapterTest {

    @After
    public void tearDown() {
        // Resets Glide after each test so its global state does not leak between test classes.
        Glide.tearDown();
    }

    @Test
    public void eachRowShowsNameAndFormula() {
        ArrayList<Minerio> list = new ArrayList<>();
        list.add(minerio("Quartzo", "SiO2"));
        list.add(minerio("Galena", "PbS"));
        SearchAdapter adapter = new SearchAdapter(list, RuntimeEnvironment.getApplication());
        // A parent is passed so the row layout is inflated with real layout parameters.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        assertEquals(2, adapter.getCount());
        for (int i = 0; i < 2; i++) {
            // A null convertView makes the adapter inflate a fresh row for each position instead
            // of reusing one.
            View row = adapter.getView(i, null, parent);
            assertEquals(list.get(i).nome, text(row, R.id.searchListNome));
            assertEquals(list.get(i).chemicalFormula, text(row, R.id.listaMinerioFormulaID));
        }
    }

    /**
     * Sets only the name, formula and a single image URL; every other field keeps its default
     * value.
     */
    private static Minerio minerio(String nome, String formula) {
        Minerio minerio = new Minerio();
        minerio.nome = nome;
        minerio.chemicalFormula = formula;
        minerio.listaImagemURL = new String[]{"file:///android_asset/imagens/quartzo1.png"};
        return minerio;
    }

    /**
     * Casts the found view to TextView, so id must name a TextView inside view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
