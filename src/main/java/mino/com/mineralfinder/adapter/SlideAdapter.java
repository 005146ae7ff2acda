/*
 * Pages through one mineral's images from the app assets, one page per image path, each showing
 * the image with its matching reference text. instantiateItem inflates a slide, loads the asset
 * image with Glide and opens a PhotoFullPopupWindow on tap; destroyItem removes the page view
 * again. The image and reference lists are copied from the Minerio at construction. The page count
 * follows the image list, so every image index must also exist in the reference list, or get
 * throws.
 */
package mino.com.mineralfinder.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;

import mino.com.mineralfinder.R;
import mino.com.mineralfinder.model.Minerio;

public class SlideAdapter extends PagerAdapter {

    /**
     * Holds the button of the most recently instantiated page, which can be an off-screen
     * neighbour rather than the visible one.
     */
    public ImageButton myImage;
    private ArrayList<String> listaImagem = new ArrayList<>();
    private ArrayList<String> listaReferencia = new ArrayList<>();
    private Context context;
    private Minerio minerio;

    public TextView referenciaTextView;
    private LayoutInflater inflater;

    public SlideAdapter(Context context, Minerio minerio) {
        this.context = context;
        this.minerio = minerio;
        listaImagem.addAll(Arrays.asList(minerio.listaImagemPath)); //para se pegar as imagens da pasta Assets(Local)
        listaReferencia.addAll(Arrays.asList(minerio.listaReferencias));
        inflater = LayoutInflater.from(context);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {//responsavel por remover imagem
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return listaImagem.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater  = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is attached by addView below; the container still
        // supplies layout params.
        View view = inflater.inflate(R.layout.slide, container, false);

        myImage = view.findViewById(R.id.image);
        referenciaTextView = view.findViewById(R.id.referencia);

        referenciaTextView.setText(listaReferencia.get(position));

        final String filePath = "file:///android_asset/imagens/" + listaImagem.get(position);
        Glide.with(context) //responsavel por transferir imagem do assets para o ImageButton
                .load(filePath)
                .into(myImage);
        myImage.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A null bitmap makes the popup load filePath itself; constructing it is enough to
               // show it.
               new PhotoFullPopupWindow(context, R.layout.popup_photo_full,v, filePath, null);
            }
        });

        container.addView(view, 0);
        // The page view itself is the key object that isViewFromObject compares against.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public ImageButton getMyImage() {
        return myImage;
    }
}
