/*
 * Exercises Searcher on three hand-built minerals: a case-insensitive partial colour match, the
 * hardness and density searches, and the inputs that return the whole list. Searcher keeps its
 * result in mineralListSearch, which each test reads right after the call it checks.
 */
package mino.com.mineralfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mino.com.mineralfinder.model.Minerio;
import mino.com.mineralfinder.model.Searcher;

@RunWith(RobolectricTestRunner.class)
public class SearcherTest {

    private final Searcher searcher = new Searcher();

    /**
     * The same number goes into hardnessMin, hardnessMax and densityMin; densityMax stays at 0.
     */
    private static Minerio minerio(String nome, String color, double value) {
        Minerio minerio = new Minerio();
        minerio.nome = nome;
        minerio.color = color;
        minerio.hardnessMin = value;
        minerio.hardnessMax = value;
        minerio.densityMin = value;
        return minerio;
    }

    private static List<String> names(ArrayList<Minerio> list) {
        List<String> names = new ArrayList<>();
        for (Minerio minerio : list) {
            names.add(minerio.nome);
        }
        return names;
    }

    /**
     * A is "Verde" with value 2, B "verde-escuro" with 3, C "Azul" with 4.
     */
    private final ArrayList<Minerio> minerals = new ArrayList<>(Arrays.asList(
            minerio("A", "Verde", 2), minerio("B", "verde-escuro", 3), minerio("C", "Azul", 4)));

    @Test
    public void findIgnoresCaseAndMatchesPartOfTheValue() {
        // Index 0 compares the colour; "VERDE" matches "Verde" and the "verde" inside
        // "verde-escuro", but not "Azul".
        searcher.find("VERDE", 0, minerals);
        assertEquals(Arrays.asList("A", "B"), names(searcher.mineralListSearch));
    }

    @Test
    public void numericWindowsExcludeTheirBounds() {
        // At 3 only B, whose hardness range is exactly 3 to 3, is listed; A at 2 and C at 4 are
        // not.
        searcher.findDureza(3, minerals);
        assertEquals(Arrays.asList("B"), names(searcher.mineralListSearch));
        // At 3.5 no mineral is listed.
        searcher.findDensidade(3.5, minerals);
        assertEquals(Arrays.asList(), names(searcher.mineralListSearch));
    }

    @Test
    public void zeroOrOneSpaceGivesTheWholeList() {
        searcher.find(" ", 0, minerals);
        // assertSame proves the result is the input list object itself, not a copy, so changing
        // mineralListSearch would change minerals too.
        assertSame(minerals, searcher.mineralListSearch);
        searcher.findDureza(0, minerals);
        assertSame(minerals, searcher.mineralListSearch);
        searcher.findDensidade(0, minerals);
        assertSame(minerals, searcher.mineralListSearch);
    }
}
