/*
 * Drives MainActivity through its real views under Robolectric: pick a spinner position, type
 * text, press the search button and read the names in the results list. The static search helper
 * is shared with MinerioActivityTest, which uses it to reach Galena's row. Tests cover a colour
 * match, hardness and density searches, empty fields listing all six minerals, and the suggestions
 * the field offers for Brilho.
 */
package mino.com.mineralfinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mino.com.mineralfinder.model.Minerio;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs the activity up to resumed and visible, so onCreate has already loaded both
        // asset files.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Resets Glide's global instance after each test so image loading started by one test does
        // not reach into the next.
        Glide.tearDown();
    }

    /** Chooses a characteristic, types text and presses the search button; returns the names listed. */
    static List<String> search(MainActivity activity, int position, String text) {
        ((Spinner) activity.findViewById(R.id.spinnerCaracteristica)).setSelection(position);
        // The selection callback is posted to the main looper; idling runs mostrarOpcoes now,
        // because running it after setText would clear the typed text.
        shadowOf(Looper.getMainLooper()).idle();
        ((AutoCompleteTextView) activity.findViewById(R.id.campoBusca)).setText(text);
        // performClick runs buscar synchronously, so the list's new adapter is in place on the
        // next line.
        activity.findViewById(R.id.botaoBuscar).performClick();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listaResultados)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((Minerio) adapter.getItem(i)).nome);
        }
        return names;
    }

    @Test
    public void searchByColourListsThatColour() {
        // Names come back in mineral-list order, not in order of match.
        assertEquals(Arrays.asList("Pirita", "Enxofre"), search(activity, 0, "Amarelo"));
    }

    @Test
    public void searchByHardnessAndDensityListsTheWindow() {
        // Position 6 is Dureza and position 7 Densidade, so "3" and "5" go through findDureza and
        // findDensidade.
        assertEquals(Arrays.asList("Calcita", "Galena"), search(activity, 6, "3"));
        assertEquals(Arrays.asList("Pirita", "Hematita"), search(activity, 7, "5"));
    }

    @Test
    public void emptyFieldListsEveryMineral() {
        // An empty field reaches find as "" for position 0 and numero turns it into 0 for
        // positions 6 and 7; all three list the six minerals.
        assertEquals(6, search(activity, 0, "").size());
        assertEquals(6, search(activity, 6, "").size());
        assertEquals(6, search(activity, 7, "").size());
    }

    @Test
    public void fieldOffersTheChosenCharacteristicsOptions() {
        // Position 3 is Brilho; searching with an empty field only serves to let mostrarOpcoes
        // run.
        search(activity, 3, "");
        ListAdapter options = ((AutoCompleteTextView) activity.findViewById(R.id.campoBusca)).getAdapter();
        assertEquals(3, options.getCount());
        assertEquals("Vítreo", options.getItem(0));
    }
}
