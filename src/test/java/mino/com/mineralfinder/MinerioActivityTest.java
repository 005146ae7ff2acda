/*
 * Checks the path from a result row to MinerioActivity and that screen's contents under
 * Robolectric. openGalena lists every mineral through MainActivityTest.search, taps row 4 and
 * captures the intent instead of starting it; the tests then launch MinerioActivity with that
 * intent and read its name, property lines and pager pages. The last two tests tap a photo to open
 * a full-screen PhotoFullPopupWindow and close it, and build that popup with a bitmap already in
 * hand to check it skips the loading indicator.
 */
package mino.com.mineralfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mino.com.mineralfinder.adapter.PhotoFullPopupWindow;
import mino.com.mineralfinder.model.Minerio;

@RunWith(RobolectricTestRunner.class)
public class MinerioActivityTest {

    @After
    public void tearDown() {
        // Resets Glide after each test, since the photo pages and the popup load images through
        // it.
        Glide.tearDown();
    }

    /** Lists every mineral in MainActivity, taps Galena's row and returns the intent it starts. */
    private static Intent openGalena() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty colour search lists all six minerals in asset order, so position 4 is Galena,
        // as DatabaseTest shows.
        MainActivityTest.search(main, 0, "");
        ListView results = main.findViewById(R.id.listaResultados);
        // performItemClick invokes MainActivity's row listener; Robolectric records the started
        // intent rather than launching the activity.
        results.performItemClick(null, 4, 4);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tappingAResultOpensThatMineral() {
        Intent intent = openGalena();
        assertEquals(MinerioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Galena", ((Minerio) intent.getSerializableExtra(MinerioActivity.EXTRA_MINERIO)).nome);
    }

    @Test
    public void screenShowsNamePropertiesAndPhotos() {
        // Building the activity with the captured intent lets MinerioActivity read the Galena
        // extra exactly as it would on a device.
        MinerioActivity activity = Robolectric.buildActivity(MinerioActivity.class, openGalena()).setup().get();
        assertEquals("Galena", SearchAdapterTest.text(activity.getWindow().getDecorView(), R.id.nomeMinerio));

        ListAdapter properties = ((ListView) activity.findViewById(R.id.listaPropriedades)).getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < properties.getCount(); i++) {
            lines.add((String) properties.getItem(i));
        }
        // Fourteen lines in getParam order; Dureza and Densidade show 2.5 and 7.4, Galena's
        // hardnessMin and densityMin.
        assertEquals(Arrays.asList("Fórmula Química: PbS", "Nome do Composto: Sulfeto de chumbo",
                "Percentagens Químicas: Pb 86,60% S 13,40%", "Cristalografia: Isométrico",
                "Classe mineral: Sulfetos", "Propriedades ópticas: Opaco", "Hábito: Cúbico",
                "Clivagem: Perfeita cúbica em três direções", "Dureza: 2.5", "Densidade: 7.4",
                "Brilho: Metálico", "Cor: Cinza", "Associação: Esfalerita, pirita, calcita",
                "Uso: Principal minério de chumbo"), lines);

        ViewPager pager = activity.findViewById(R.id.slideViewPager);
        // Two pages, one per image in Galena's listaImagemPath.
        assertEquals(2, pager.getAdapter().getCount());
        List<String> references = new ArrayList<>();
        // Reads the reference caption from each page view the pager has created, which here covers
        // both pages.
        for (int i = 0; i < pager.getChildCount(); i++) {
            references.add(SearchAdapterTest.text(pager.getChildAt(i), R.id.referencia));
        }
        // Sorting makes the check independent of the order in which the pager added its page
        // views.
        references.sort(null);
        assertEquals(Arrays.asList("Marcador de posição: Galena, foto 1",
                "Marcador de posição: Galena, foto 2"), references);
    }

    @Test
    public void photoOpensFullScreenAndCloses() throws InterruptedException {
        MinerioActivity activity = Robolectric.buildActivity(MinerioActivity.class, openGalena()).setup().get();
        // findViewById returns the first view with this id, the image of one page; clicking it
        // opens the popup.
        activity.findViewById(R.id.image).performClick();

        // Robolectric's shadow application remembers the last PopupWindow shown, which is how the
        // test reaches a popup the app holds no field for.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // Polls for at most 500 rounds of 10 ms, about five seconds, idling the main looper each
        // round so results of background image loading are delivered before the loading view is
        // checked again.
        for (int i = 0; i < 500 && content.findViewById(R.id.loading).getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A drawable on imageFull shows the image finished loading into the full-screen view.
        assertNotNull(((ImageView) content.findViewById(R.id.imageFull)).getDrawable());

        // The close button dismisses the popup synchronously, so isShowing is false at once.
        content.findViewById(R.id.ib_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void photoInHandShowsAtOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A small 4 by 4 bitmap is enough to take the in-hand path; no image file is read.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        PhotoFullPopupWindow popup = new PhotoFullPopupWindow(main, R.layout.popup_photo_full,
                main.findViewById(R.id.listaResultados), null, photo);
        assertTrue(popup.isShowing());
        // With a bitmap given, the loading indicator is already gone straight after construction,
        // with no looper idling.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.loading).getVisibility());
    }
}
