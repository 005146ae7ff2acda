/*
 * Holds the selectable values for each searchable characteristic, one list per category;
 * Database.readerCaracteristicas fills it from spreadsheet sheets.
 */
package mino.com.mineralfinder.model;

import java.util.ArrayList;

public class Caracteristicas {

    public ArrayList<String> listaCor = new ArrayList<>();
    public ArrayList<String> listaCristalografia = new ArrayList<>();
    public ArrayList<String> listaClasse = new ArrayList<>();
    public ArrayList<String> listaPropriedadesOticas = new ArrayList<>();
    public ArrayList<String> listaHabito = new ArrayList<>();
    public ArrayList<String> listaBrilho = new ArrayList<>();


}
