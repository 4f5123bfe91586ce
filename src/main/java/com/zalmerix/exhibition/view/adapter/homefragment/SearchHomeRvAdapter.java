/*
 * Shows search results in one RecyclerView as either products or companies, and the whole list is
 * always in one mode. itemType ("type1" for products, "type2" for companies) is set by whichever
 * setDatas or addDatas overload ran last. That field decides the layout onCreateViewHolder
 * inflates, the holder onBindViewHolder casts to, and the view type it reports. size keeps the
 * active list's length for getItemCount. Company rows hold a nested goods list and an order button
 * reported through OnOrderClickListener, while every row reports its id and the current itemType
 * through OnItemClickListener. holdOpenMenu and closeOpenMenu keep track of one open SlidingMenu.
 */
package com.zalmerix.exhibition.view.adapter.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.homefragment.SearchHomeProductBean;
import com.zalmerix.exhibition.view.widget.GlideRoundedCornersTransform;
import com.zalmerix.exhibition.view.widget.SlidingMenu;
import com.zalmerix.exhibition.viewmodel.utils.AppContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面--》商品/商家
 */
public class SearchHomeRvAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;
    private OnOrderClickListener onOrderClickListener;

    /**
     * The SlidingMenu last recorded by holdOpenMenu, which closeOpenMenu compares against.
     */
    private SlidingMenu mOpenMenu;
    private int isOpen = -1;

    private List<SearchHomeProductBean.ProductListBean.ListBeanX> productList;//商品
    private List<SearchHomeProductBean.CompanyListBean.ListBean> companyList;//商家

    /**
     * Switches the adapter as a whole between the product and company lists and holders, and
     * starts on products.
     */
    private String itemType = "type1";//默认为商品页面
    /**
     * getItemCount returns this, so it must match the active list's length; every setDatas and
     * addDatas overload resets it from that list.
     */
    private int size = 0;

    /**
     * Only the product list starts empty, so the product addDatas works before setDatas;
     * companyList stays null until the company setDatas runs.
     */
    public SearchHomeRvAdapter(int count) {
        productList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        //判断展示的标签为商品还是商家
        if ("type1".equals(itemType)) {
            View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_searchproduct_home, parent, false);
            viewHolder = new ProductHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(AppContextUtil.appContex).inflate(R.layout.item_exhibitor_negotiation, parent, false);
            viewHolder = new CompanyHolder(inflate);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Takes the product's goods id or the company's id, depending on mode, and the row click
        // reports it.
        String goods_id = "";
        //判断展示的标签为商品还是商家
        if ("type1".equals(itemType)) {
            ProductHolder productHolder = (ProductHolder) holder;
            SearchHomeProductBean.ProductListBean.ListBeanX listBean = productList.get(position);
            goods_id = listBean.getGoods_id();
            String goods_name = listBean.getGoods_name();
            String cname = listBean.getCname();
            String shop_price = listBean.getShop_price();
            String min_order = listBean.getMin_order();
            String img_url = listBean.getImg_url();//展示图片
            // Any image path without "http" in it gets a fixed base address in front of it, so a
            // relative path such as "a/b.jpg" becomes that base followed by "a/b.jpg".
            if (!img_url.contains("http")) {
                img_url = "https://images.example/" + img_url;
            }
            productHolder.tv_name.setText(goods_name + "");
            productHolder.tv_company.setText(cname + "");
            // Labels the value as the minimum order quantity, and the next line puts a yen sign
            // before the price, so "12.5" shows as "￥12.5".
            productHolder.tv_num.setText("最小起订量 " + min_order);
            productHolder.tv_price.setText("￥" + shop_price);
            Glide.with(AppContextUtil.appContex).load(img_url).error(R.mipmap.ic_sample7).into(productHolder.iv_image);
        } else {
            CompanyHolder companyHolder = (CompanyHolder) holder;
            SearchHomeProductBean.CompanyListBean.ListBean listBean = companyList.get(position);
            String is_negotiation = listBean.getIs_negotiation();//是否可议价
            goods_id = listBean.getId();
            String name = listBean.getName();//展位号之类
            String touxiang = listBean.getTouxiang();//头像
            String feed_num = listBean.getFeed_num();//动态
            int fensi_num = listBean.getFensi_num();//粉丝
            String crang = listBean.getCrang();

            companyHolder.tv_name.setText(name + "");
            companyHolder.tv_num_dynamic.setText("动态:" + feed_num);
            companyHolder.tv_num_fans.setText("粉丝:" + fensi_num);
            companyHolder.tv_crang.setText(crang+"");

            // The company avatar gets corners rounded with a radius of 5 and falls back to
            // ic_sample6 if the load fails.
            Glide.with(AppContextUtil.appContex).load(touxiang)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.ALL)))
                    .error(R.mipmap.ic_sample6).into(companyHolder.iv_head);

            List<SearchHomeProductBean.CompanyListBean.ListBean.GoodsListBean> goods_list = listBean.getGoodsList();
            // Each bind creates a new nested adapter from this company's goods list, so a recycled
            // row never keeps the goods of an earlier company.
            SearchExhibitorsGoodsRvAdapter searchExhibitorsGoodsRvAdapter = new SearchExhibitorsGoodsRvAdapter(goods_list);
            companyHolder.rv_goods.setAdapter(searchExhibitorsGoodsRvAdapter);

            // The order button shows only when is_negotiation equals "1". Any other value makes it
            // INVISIBLE, so it still keeps its space in the layout.
            companyHolder.tv_order.setVisibility(is_negotiation.equals("1") ? View.VISIBLE : View.INVISIBLE);
            companyHolder.tv_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOrderClickListener != null) {
                        // Reports the company id captured at bind time, not the item id below.
                        onOrderClickListener.OnItemClick(listBean.getId());
                    }
                }
            });
        }

        // Copies goods_id into a local that is never reassigned, because the anonymous listener
        // can only capture effectively final variables.
        String id = goods_id;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // itemType is read when the row is clicked, not when it was bound, so it
                    // reports the adapter's mode at that moment.
                    onItemClickListener.OnItemClick(id, itemType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if ("type1".equals(itemType)) {
            return 1;
        } else {
            return 2;
        }

    }

    /**
     * Caches the product row's image and four text views.
     */
    class ProductHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;//商品图片
        private TextView tv_name;//商品名称
        private TextView tv_price;//商品价格
        private TextView tv_num;//商品最小数量
        private TextView tv_company;//商品公司

        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_company = itemView.findViewById(R.id.tv_company);
        }
    }

    /**
     * Caches the company row's views, including the nested goods RecyclerView that
     * onBindViewHolder fills.
     */
    class CompanyHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_goods;//商家中展示的商品列表
        private ImageView iv_head;//商家中展位头像
        private TextView tv_name;//展位号之类的
        private TextView tv_num_dynamic;//动态
        private TextView tv_num_fans;//粉丝
        private TextView tv_crang;//册数？
        private TextView tv_order;//预约立即洽谈

        public CompanyHolder(@NonNull View itemView) {
            super(itemView);
            rv_goods = itemView.findViewById(R.id.rv_goods);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num_dynamic = itemView.findViewById(R.id.tv_num_dynamic);
            tv_num_fans = itemView.findViewById(R.id.tv_num_fans);
            tv_crang = itemView.findViewById(R.id.tv_crang);
            tv_order = itemView.findViewById(R.id.tv_order);
        }
    }

    /**
     * Only records the menu, without opening or closing anything.
     */
    public void holdOpenMenu(SlidingMenu slidingMenu) {
        mOpenMenu = slidingMenu;
    }

    /**
     * Does nothing when the caller's menu is the recorded one. Otherwise it closes the recorded
     * menu if it is open, and the reference stays stored.
     */
    public void closeOpenMenu(SlidingMenu slidingMenu) {
        if (slidingMenu == mOpenMenu) {
            return;
        }
        if (mOpenMenu != null && mOpenMenu.isOpen()) {
            mOpenMenu.closeMenu();
        }
    }
//    要判断展示的内容 是商品还是商家

    //商品
    public void setDatas(SearchHomeProductBean.ProductListBean productListBean) {
        // Replaces the product list with the bean's list, switches to product mode and sets size
        // from that list. For example, 20 entries give 20 rows.
        productList = productListBean.getList();
        itemType = "type1";
        size = productList.size();
        notifyDataSetChanged();
    }

    //商家
    public void setDatas(SearchHomeProductBean.CompanyListBean companyListBean) {
        // Replaces the company list, switches to company mode and sets size from that list.
        companyList = companyListBean.getList();
        itemType = "type2";
        size = companyList.size();
        notifyDataSetChanged();
    }

    //商品
    public void addDatas(SearchHomeProductBean.ProductListBean productListBean) {
        // Appends to the product list and forces product mode, even if company results were
        // showing.
        productList.addAll(productListBean.getList());
        itemType = "type1";
        size = productList.size();
        notifyDataSetChanged();
    }

    //商家
    public void addDatas(SearchHomeProductBean.CompanyListBean companyListBean) {
        // Appends to companyList, so the company setDatas must have run first to set that list.
        companyList.addAll(companyListBean.getList());
        itemType = "type2";
        size = companyList.size();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    /**
     * Receives the row's id along with the item type string, "type1" or "type2".
     */
    public interface OnItemClickListener {
        void OnItemClick(String id, String item);
    }

    /**
     * Receives the id of the company whose order button was tapped.
     */
    public interface OnOrderClickListener {
        void OnItemClick(String id);
    }
}
