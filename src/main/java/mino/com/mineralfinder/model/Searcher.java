/*
 * Filters a mineral list into mineralListSearch, and each call replaces that field with a new
 * result. find matches text within one characteristic chosen through Minerio.get. findDureza and
 * findDensidade keep minerals whose minimum hardness or density lies strictly inside a window
 * around the requested value. A sentinel input, a single space or zero, stores the caller's own
 * list instead of a filtered copy.
 */
package mino.com.mineralfinder.model;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

public class Searcher extends Activity {

    public ArrayList<Minerio> mineralListSearch = new ArrayList<>();


    public void find(String text, int caracteristica, ArrayList<Minerio> mineroList) {


        mineralListSearch = new ArrayList<>();
        String textSearch = text.toLowerCase();
        // Only exactly one space counts as show-all; anything else is filtered.
        if (textSearch.equals(" ")) {
            mineralListSearch = mineroList;
        } else {

            for (int i = 0; i < mineroList.size(); i++) {
                // Case-insensitive substring match, so "Verde" at index 0 matches color
                // "verde-claro". A null from get throws here.
                String car = mineroList.get(i).get(caracteristica).toLowerCase();
                if (car.contains(textSearch)) {
                    mineralListSearch.add(mineroList.get(i));

                }
            }
        }
    }

    public void findDureza(double textSearch, ArrayList<Minerio> mineroList) {

        Log.d("Dureza", "RODOU");
        mineralListSearch = new ArrayList<>();

        // The window is exclusive, so a search for 5 keeps hardnessMin 4.5 or 5.9 but not 4 or 6.
        // hardnessMax is only logged.
        double intervaloMin = textSearch - 1;
        double intervaloMax = textSearch + 1;

        if (textSearch == 0) {

            mineralListSearch = mineroList;
            Log.d("Dureza", "RODOU 0 ");

        } else {
            for (int i = 0; i < mineroList.size(); i++) {

                Double hMin;

                hMin = mineroList.get(i).hardnessMin;
                Log.d("HdMIN", Double.toString(mineroList.get(i).hardnessMin));
                Log.d("HdMAX", Double.toString(mineroList.get(i).hardnessMax));

                Log.d("HdMAX", Double.toString(intervaloMax));
                Log.d("HdMAX", Double.toString(intervaloMin));

                if (intervaloMin < hMin && hMin < intervaloMax) {
                    mineralListSearch.add(mineroList.get(i));
                }


            }
        }
    }

    public void findDensidade(double textSearch, ArrayList<Minerio> mineroList) {

        Log.d("Densidade", "RODOU");
        mineralListSearch = new ArrayList<>();

        // A ±0.5 exclusive window on densityMin, so a search for 2.7 keeps values strictly between
        // 2.2 and 3.2.
        double intervaloMin = textSearch - 0.5;
        double intervaloMax = textSearch + 0.5;

        Log.d("Densidade", Double.toString(intervaloMin));
        Log.d("Densidade", Double.toString(intervaloMax));

        if (textSearch == 0) {

            mineralListSearch = mineroList;
        } else {
            for (int i = 0; i < mineroList.size(); i++) {

                Double n = mineroList.get(i).densityMin;

                if (intervaloMin < n && n < intervaloMax) {
                    mineralListSearch.add(mineroList.get(i));
                    Log.d("DEBUG", "Achado: " + mineroList.get(i).getNome());
                }


            }
        }
    }
}
