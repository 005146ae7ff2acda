/*
 * Binds a list of Minerio objects to list rows showing each mineral's name, chemical formula and
 * first image. getView recycles row views through a ViewHolder stored in the view tag, so
 * findViewById runs only when a row is first inflated. The adapter keeps the caller's list
 * reference rather than a copy, so later changes to that list show once the adapter is notified.
 */
package mino.com.mineralfinder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import mino.com.mineralfinder.R;
import mino.com.mineralfinder.model.Minerio;

public class SearchAdapter extends BaseAdapter {

    private Context mContext;
    private List<Minerio> mineralList;
    private LayoutInflater inflater;


    public SearchAdapter(List<Minerio> mineroList, Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mineralList = mineroList;
    }

    @Override
    public int getCount() {
        return mineralList.size();
    }

    @Override
    public Object getItem(int position) {
        return mineralList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder; //melhor performance
        View v = convertView;
        // A null convertView means there is no recycled row to reuse, so a new one is inflated and
        // its holder is cached in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.item_main, null);
            holder.nome = v.findViewById(R.id.searchListNome);
            holder.imagem = v.findViewById(R.id.imagemMinerioListaID);
            holder.formula = v.findViewById(R.id.listaMinerioFormulaID);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        //Atualiza listas a cada scroll(aparecer uma nova caixa na tela)
        holder.nome.setText(mineralList.get(position).nome);
        holder.formula.setText(mineralList.get(position).chemicalFormula);
        // Only the first entry of listaImagemURL is shown; Glide replaces any earlier request on a
        // recycled ImageView, so a scrolled row never shows the previous mineral's image.
        Glide.with(mContext).load(mineralList.get(position).listaImagemURL[0]).into(holder.imagem);//rever forma com mais fotos
        return v;
    }

    public class ViewHolder {
        ImageView imagem;
        TextView nome, formula, composicao;

    }


}
