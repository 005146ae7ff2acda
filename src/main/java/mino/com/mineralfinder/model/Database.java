/*
 * Loads the mineral catalogue and the characteristic value lists from legacy .xls workbooks
 * bundled in the assets, using Apache POI. readerData turns each row of the first sheet of one
 * workbook into a Minerio and appends it to the caller's list. readerCaracteristicas reads column
 * 0 of the first six sheets of a second workbook into the Caracteristicas lists. Both methods
 * catch I/O errors only to print the stack trace, so a missing file leaves the targets unchanged
 * or partly filled. They use only the AssetManager passed in, not any activity state.
 */
package mino.com.mineralfinder.model;

import android.content.res.AssetManager;
import android.support.v7.app.AppCompatActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;

public class Database extends AppCompatActivity {

    /**
     * Every row, the first one included, becomes a Minerio, appended in sheet order. The list is
     * not cleared first, so a second call duplicates entries. A missing cell or a cell of the
     * wrong type throws an uncaught runtime exception.
     */
    public void readerData(AssetManager assetManager, ArrayList<Minerio> mineralList) {
        try {
            InputStream inputStream = assetManager.open("Data/Database MFT.xls");
            // POIFSFileSystem parses the OLE2 container of the .xls format, which HSSFWorkbook
            // then reads as a workbook.
            POIFSFileSystem fs = new POIFSFileSystem(inputStream);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            HSSFSheet sheet = wb.getSheetAt(0);
            Iterator rows = sheet.iterator();

            while (rows.hasNext()) {
                Minerio minerio = new Minerio();
                Row currentRow = (Row) rows.next();
                // DataFormatter gives the cell as displayed text, so the cleavage column works
                // whether it holds text or numbers.
                DataFormatter formatter = new DataFormatter();

                minerio.nome = currentRow.getCell(0).getStringCellValue();
                minerio.chemicalFormula = currentRow.getCell(1).getStringCellValue();
                minerio.compositionName = currentRow.getCell(2).getStringCellValue();
                minerio.compositionPercentage = currentRow.getCell(3).getStringCellValue();

                minerio.cristalography = currentRow.getCell(4).getStringCellValue();
                minerio.mineralClass = currentRow.getCell(5).getStringCellValue();
                minerio.opticalProperties = currentRow.getCell(6).getStringCellValue();
                minerio.habit = currentRow.getCell(7).getStringCellValue();
                minerio.cleavage = formatter.formatCellValue(currentRow.getCell(8));

                // Columns 9 to 12 must be numeric cells; columns 13 and 17 are not read.
                minerio.hardnessMin = currentRow.getCell(9).getNumericCellValue();
                minerio.hardnessMax = currentRow.getCell(10).getNumericCellValue();
                minerio.densityMin = currentRow.getCell(11).getNumericCellValue();
                minerio.densityMax = currentRow.getCell(12).getNumericCellValue();

                minerio.brightness = currentRow.getCell(14).getStringCellValue();
                minerio.color = currentRow.getCell(15).getStringCellValue();
                minerio.association = currentRow.getCell(16).getStringCellValue();
                minerio.use = currentRow.getCell(18).getStringCellValue();

                minerio.imagem = currentRow.getCell(19).getStringCellValue();

                // Comma-separated cells become arrays, so "a.jpg,b.jpg" gives {"a.jpg","b.jpg"};
                // spaces after commas are kept.
                minerio.listaImagemURL = currentRow.getCell(20).getStringCellValue().split(",");
                // References split on "=", and SlideAdapter pairs them by index with the entries
                // of listaImagemPath.
                minerio.listaReferencias = currentRow.getCell(19).getStringCellValue().split("=");
                minerio.listaImagemPath = currentRow.getCell(21).getStringCellValue().split(",");

                mineralList.add(minerio);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Each sheet's column 0 goes into a fresh list that replaces the matching field of
     * caracteristicas rather than adding to it, so old values are discarded.
     */
    public void readerCaracteristicas(AssetManager assetManager, Caracteristicas caracteristicas) {
        ArrayList<String> tempCristal = new ArrayList<>();
        ArrayList<String> tempCor = new ArrayList<>();
        ArrayList<String> tempClasse = new ArrayList<>();
        ArrayList<String> tempBrilho = new ArrayList<>();
        ArrayList<String> tempHabito = new ArrayList<>();
        ArrayList<String> tempOtica = new ArrayList<>();

        try {
            InputStream inputStream = assetManager.open("Data/CaracteristicasMF.xls");
            POIFSFileSystem fs = new POIFSFileSystem(inputStream);
            HSSFWorkbook wb = new HSSFWorkbook(fs);

            // The loop index picks both the sheet and the target list; the workbook needs at least
            // six sheets, or getSheetAt throws an uncaught exception.
            for (int i = 0; i < 6; i++) {

                HSSFSheet sheet = wb.getSheetAt(i);
                Iterator rows = sheet.iterator();
                if (i == 0) { //Cristalografia
                    while (rows.hasNext()) {
                        Row currentRow = (Row) rows.next();
                        tempCristal.add(currentRow.getCell(0).getStringCellValue());
                    }
                    caracteristicas.listaCristalografia = tempCristal;
                }
                if (i == 1) { //Cor
                    while (rows.hasNext()) {
                        Row currentRow = (Row) rows.next();
                        tempCor.add(currentRow.getCell(0).getStringCellValue());
                    }
                    caracteristicas.listaCor = tempCor;
                }
                if (i == 2) { //Classe
                    while (rows.hasNext()) {
                        Row currentRow = (Row) rows.next();
                        tempClasse.add(currentRow.getCell(0).getStringCellValue());
                    }
                    caracteristicas.listaClasse = tempClasse;
                }
                if (i == 3) { //Brilho
                    while (rows.hasNext()) {
                        Row currentRow = (Row) rows.next();
                        tempBrilho.add(currentRow.getCell(0).getStringCellValue());
                    }
                    caracteristicas.listaBrilho = tempBrilho;
                }
                if (i == 4) { //Hábito
                    while (rows.hasNext()) {
                        Row currentRow = (Row) rows.next();
                        tempHabito.add(currentRow.getCell(0).getStringCellValue());
                    }
                    caracteristicas.listaHabito = tempHabito;
                }
                if (i == 5) { //Propriedades Oticas
                    while (rows.hasNext()) {
                        Row currentRow = (Row) rows.next();
                        tempOtica.add(currentRow.getCell(0).getStringCellValue());
                    }
                }
                // Assigned on every pass, but the list holds entries only after the pass for sheet
                // 5.
                caracteristicas.listaPropriedadesOticas = tempOtica;

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
}
