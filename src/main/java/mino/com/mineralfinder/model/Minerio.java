/*
 * Serializable record of one mineral, filled column by column by Database.readerData and read by
 * the adapters and the searcher. get(int) maps a characteristic index to one text field for
 * Searcher.find. getParam and getParamValue fill two parallel lists of display labels and values
 * in matching order.
 */
package mino.com.mineralfinder.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Minerio implements Serializable {
    public Minerio minerio;

    public int id;
    public String nome;
    public String chemicalFormula;
    public String compositionName;
    public String compositionPercentage;
    public String cristalography;
    public String mineralClass;
    public String opticalProperties;
    public String habit;
    /**
     * Boxed Doubles stay null until set; getParamValue calls toString on hardnessMin and
     * densityMin, so both must be filled before it runs.
     */
    public Double hardnessMin;
    public Double hardnessMax;
    public Double densityMin;
    public Double densityMax;
    public String cleavage;
    public String brightness;
    public String color;
    public String association;
    public String use;
    public String ocurrence;
    public String imagem;
    public String[] listaImagemURL;
    public String[] listaReferencias;
    public String [] listaImagemPath;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNome() {
        return nome;
    }


    /**
     * Index 0 is color, 1 cristalography, 2 mineralClass, 3 brightness, 4 habit and 5
     * opticalProperties, so get(3) returns brightness. Any other index, or an unset field, returns
     * null.
     */
    public String get(int caracteristica) {

        String car = null;
        if (caracteristica == 0)
            car = this.color;
        if (caracteristica == 1)
            car = this.cristalography;
        if (caracteristica == 2)
            car = this.mineralClass;
        if (caracteristica == 3)
            car = this.brightness;
        if (caracteristica == 4)
            car = this.habit;
        if (caracteristica == 5)
            car = this.opticalProperties;

        return car;
    }

    /**
     * Appends 14 labels in the same order as getParamValue's 14 values, so index i pairs each
     * label with its value. "Dureza" and "Densidade" pair with the minimum values only.
     */
    public void getParam(ArrayList<String> param) {
        param.add("F\u00f3rmula Qu\u00edmica");
        param.add("Nome do Composto");
        param.add("Percentagens Qu\u00edmicas");
        param.add("Cristalografia");
        param.add("Classe mineral");
        param.add("Propriedades \u00f3pticas");
        param.add("H\u00e1bito");
        param.add("Clivagem");
        param.add("Dureza");
        param.add("Densidade");
        param.add("Brilho");
        param.add("Cor");
        param.add("Associa\u00e7\u00e3o");
        param.add("Uso");
    }


    /**
     * Appends to the given list without clearing it; an unset String field adds a null entry.
     */
    public void getParamValue(ArrayList<String> paramValue) {
        paramValue.add(this.chemicalFormula);
        paramValue.add(this.compositionName);
        paramValue.add(this.compositionPercentage);
        paramValue.add(this.cristalography);
        paramValue.add(this.mineralClass);
        paramValue.add(this.opticalProperties);
        paramValue.add(this.habit);
        paramValue.add(this.cleavage);
        paramValue.add(this.hardnessMin.toString());
        paramValue.add(this.densityMin.toString());
        paramValue.add(this.brightness);
        paramValue.add(this.color);
        paramValue.add(this.association);
        paramValue.add(this.use);
    }


}
