/*
 * Runs Database against the project's real asset files under Robolectric and pins what the loaders
 * produce. One test checks the mineral count, every field of the Galena entry and that image lists
 * vary in length; the other checks each characteristic list of Caracteristicas, in order, against
 * the asset contents.
 */
package mino.com.mineralfinder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import mino.com.mineralfinder.model.Caracteristicas;
import mino.com.mineralfinder.model.Database;
import mino.com.mineralfinder.model.Minerio;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Robolectric's application serves the project's assets, so both tests read the same files the
     * app reads on a device.
     */
    private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();

    @Test
    public void readerDataLoadsEveryMineral() {
        ArrayList<Minerio> minerals = new ArrayList<>();
        new Database().readerData(assets, minerals);

        // Six minerals in the order of the asset file; Galena at index 4 is the entry
        // MinerioActivityTest later opens.
        assertEquals(6, minerals.size());
        Minerio galena = minerals.get(4);
        assertEquals("Galena", galena.nome);
        assertEquals("PbS", galena.chemicalFormula);
        assertEquals("Isométrico", galena.cristalography);
        assertEquals("Cinza", galena.color);
        assertEquals(2.5, galena.hardnessMin, 0);
        assertEquals(2.75, galena.hardnessMax, 0);
        assertEquals(7.4, galena.densityMin, 0);
        assertEquals(7.6, galena.densityMax, 0);
        assertArrayEquals(new String[]{"galena1.png", "galena2.png"}, galena.listaImagemPath);
        assertArrayEquals(new String[]{"file:///android_asset/imagens/galena1.png",
                "file:///android_asset/imagens/galena2.png"}, galena.listaImagemURL);
        assertArrayEquals(new String[]{"Marcador de posição: Galena, foto 1",
                "Marcador de posição: Galena, foto 2"}, galena.listaReferencias);
        // The mineral at index 2 has only one image, so code reading these arrays cannot assume
        // two photos.
        assertEquals(1, minerals.get(2).listaImagemPath.length);
    }

    @Test
    public void readerCaracteristicasFillsEachList() {
        Caracteristicas caracteristicas = new Caracteristicas();
        new Database().readerCaracteristicas(assets, caracteristicas);

        // List equality compares order too, and these orders are what the spinner's suggestion
        // dropdown shows; the three Brilho entries are counted again in MainActivityTest.
        assertEquals(Arrays.asList("Trigonal", "Isométrico", "Ortorrômbico"),
                caracteristicas.listaCristalografia);
        assertEquals(Arrays.asList("Incolor", "Branco", "Amarelo", "Cinza"), caracteristicas.listaCor);
        assertEquals(Arrays.asList("Silicatos", "Carbonatos", "Sulfetos", "Elementos nativos", "Óxidos"),
                caracteristicas.listaClasse);
        assertEquals(Arrays.asList("Vítreo", "Metálico", "Resinoso"), caracteristicas.listaBrilho);
        assertEquals(Arrays.asList("Prismático", "Romboédrico", "Cúbico", "Bipiramidal", "Tabular"),
                caracteristicas.listaHabito);
        assertEquals(Arrays.asList("Uniaxial positivo", "Uniaxial negativo", "Opaco", "Biaxial positivo"),
                caracteristicas.listaPropriedadesOticas);
    }
}
