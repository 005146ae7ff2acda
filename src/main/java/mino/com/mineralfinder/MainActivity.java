/*
 * Loads every mineral and the option lists for each characteristic from the app's assets in
 * onCreate, then lets the user pick a characteristic in a spinner, type or choose a value and
 * press the search button. Selecting a spinner entry runs mostrarOpcoes, which swaps the field's
 * suggestions and keyboard; the button runs buscar, which asks the shared Searcher to filter
 * mineralList and shows its mineralListSearch in the results list. Tapping a result starts
 * MinerioActivity with that Minerio as an extra.
 */
package mino.com.mineralfinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;

import mino.com.mineralfinder.adapter.SearchAdapter;
import mino.com.mineralfinder.model.Caracteristicas;
import mino.com.mineralfinder.model.Database;
import mino.com.mineralfinder.model.Minerio;
import mino.com.mineralfinder.model.Searcher;

/**
 * Launcher: loads the minerals and the characteristic options from the assets and searches them.
 * The spinner's positions 0-5 are Minerio.get's indexes; 6 is Dureza and 7 Densidade.
 */
public class MainActivity extends Activity {

    /**
     * Spinner positions of the two numeric characteristics; mostrarOpcoes treats every position
     * from DUREZA up as numeric, so any text characteristic added to the spinner must sit below
     * position 6.
     */
    private static final int DUREZA = 6;
    private static final int DENSIDADE = 7;

    private ArrayList<Minerio> mineralList = new ArrayList<>();
    private Caracteristicas caracteristicas = new Caracteristicas();
    /**
     * Keeps the result of the last search in mineralListSearch, which buscar reads straight after
     * each find call.
     */
    private Searcher searcher = new Searcher();
    private Spinner spinner;
    private AutoCompleteTextView campoBusca;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both collections are filled before the spinner gets its adapter and listener, because
        // the selection callback reads caracteristicas.
        Database database = new Database();
        database.readerData(getAssets(), mineralList);
        database.readerCaracteristicas(getAssets(), caracteristicas);

        spinner = findViewById(R.id.spinnerCaracteristica);
        campoBusca = findViewById(R.id.campoBusca);
        listView = findViewById(R.id.listaResultados);

        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this,
                R.array.caracteristicas, android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mostrarOpcoes(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.botaoBuscar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buscar();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, MinerioActivity.class);
                // The clicked row's item is cast to Minerio, so the results adapter must return
                // Minerio objects from getItem; MinerioActivity reads it back with the same key.
                intent.putExtra(MinerioActivity.EXTRA_MINERIO, (Minerio) parent.getItemAtPosition(position));
                startActivity(intent);
            }
        });
    }

    /** Offers the chosen characteristic's options, or a number field for Dureza and Densidade. */
    private void mostrarOpcoes(int position) {
        ArrayList<String> opcoes = new ArrayList<>();
        // Positions 6 and 7 match none of these tests, so Dureza and Densidade keep the empty list
        // and offer no suggestions.
        if (position == 0) opcoes = caracteristicas.listaCor;
        if (position == 1) opcoes = caracteristicas.listaCristalografia;
        if (position == 2) opcoes = caracteristicas.listaClasse;
        if (position == 3) opcoes = caracteristicas.listaBrilho;
        if (position == 4) opcoes = caracteristicas.listaHabito;
        if (position == 5) opcoes = caracteristicas.listaPropriedadesOticas;

        // Clearing the text on every selection keeps a value typed for one characteristic from
        // being searched as another, and keeps a word such as "Amarelo" from reaching numero once
        // the field turns numeric.
        campoBusca.setText("");
        campoBusca.setInputType(position >= DUREZA
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_TEXT);
        campoBusca.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, opcoes));
    }

    private void buscar() {
        int position = spinner.getSelectedItemPosition();
        String texto = campoBusca.getText().toString();
        // For example, position 6 with the text "3" calls findDureza(3.0, mineralList), and an
        // empty field becomes findDureza(0.0, mineralList).
        if (position == DUREZA) {
            searcher.findDureza(numero(texto), mineralList);
        } else if (position == DENSIDADE) {
            searcher.findDensidade(numero(texto), mineralList);
        } else {
            // Positions 0 to 5 pass the raw text together with the position, which is the
            // Minerio.get index of the compared property.
            searcher.find(texto, position, mineralList);
        }
        // A new adapter is built on each search; when the query matches everything,
        // mineralListSearch can be mineralList itself rather than a filtered copy.
        listView.setAdapter(new SearchAdapter(searcher.mineralListSearch, this));
    }

    /** An empty field searches as zero, which lists every mineral. */
    private static double numero(String texto) {
        return texto.isEmpty() ? 0 : Double.parseDouble(texto);
    }
}
