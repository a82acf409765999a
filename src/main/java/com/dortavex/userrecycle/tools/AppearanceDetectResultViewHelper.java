/*
 * Builds a collapsible list of detection-result cards in a caller's ViewGroup: a header row for
 * each CardData, followed by a row for each ChildData of that card. All rows are siblings in the
 * root, in card-then-children order. The CardData and ChildData objects stay shared and mutable.
 * Tapping a card header flips its isShow and redraws it, and refresh or refreshCard redraw from
 * whatever the caller has since changed. Taps on a child's edit icon go to the OnEditClickListener
 * with the child and its card.
 */
package com.dortavex.userrecycle.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavex.userrecycle.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppearanceDetectResultViewHelper {
	private List<CardData> mCardList;
	private List<CardViewHolder>mCardViewHolders;
	private OnEditClickListener mOnEditClickListener;
	private static AppearanceDetectResultViewHelper instance;
	public static class CardData{
		public boolean isShow;
		public String title;
		public int normalCount;
		public int abnormalCount;
		public List<ChildData> childData;
		public boolean isEdit;
	}
	public static class OptionData{
		public String name;
		public boolean isSelect;
		public boolean defaultPadding;
		public int id;
		public boolean isNormal;
	}
	public static class ChildData{
		public String title;
		public String key;
		public boolean isChanged;
		public int cardIndex;
		public String result;
		public List<OptionData>options;
		public String groupAndQuestion;
		public boolean isNormal;
		public boolean isMultiple;
		public List<Integer> selectedId;

	}
	public  interface OnEditClickListener{
		void onEditClick(ChildData data,CardData cardData);
	}

	/**
	 * A null or empty list returns before anything is set, leaving the root untouched and
	 * mCardViewHolders null, so refresh then does nothing.
	 */
	public AppearanceDetectResultViewHelper(List<CardData> cardList, ViewGroup rootView, OnEditClickListener onEditClickListener){
		if(cardList==null||cardList.size()==0){
			return;
		}
		mCardList = cardList;
		mCardViewHolders = new CopyOnWriteArrayList<>();
		mOnEditClickListener = onEditClickListener;
		// Clearing first means a second helper built on the same root replaces the earlier rows
		// instead of appending to them.
		rootView.removeAllViews();
		for ( CardData data:cardList){
			mCardViewHolders.add(new CardViewHolder(rootView,data,mOnEditClickListener));
		}
	}
	/**
	 * Passing true makes every card redraw its child rows too, so changes to their data show up.
	 */
	public void refresh(){
		if(mCardViewHolders!=null){
			for (CardViewHolder holder : mCardViewHolders) {
				holder.refresh(true);
			}
		}
	}
	/**
	 * index follows the order of the list given to the constructor.
	 */
	public void refreshCard(int index){
		mCardViewHolders.get(index).refresh(true);
	}
	public static class CardViewHolder implements View.OnClickListener{
		@BindView(R.id.tv_abnormal_count)
		public TextView tvAbnormalCount;
		@BindView(R.id.tv_normal_count)
		public TextView tvNormalCount;
		@BindView(R.id.iv_show)
		public ImageView ivShow;
		@BindView(R.id.tv_title)
		public TextView tvTitle;
		@BindView(R.id.ll_content)
		public LinearLayout llContent;
		@BindView(R.id.ll_item)
		public LinearLayout llItem;
		private CardData mCardData;
		private List<ChildViewHolder> childViewHolders=new ArrayList<>();
		private  View root;
		/**
		 * The row is inflated with attachToRoot false and added here, so the card row comes before
		 * the child rows added next. Children refresh in their own constructors, which is why the
		 * first refresh below passes false.
		 */
		public CardViewHolder(ViewGroup rootView,CardData cardData, OnEditClickListener onEditClickListener){
			root = LayoutInflater.from(rootView.getContext()).inflate(R.layout.item_detection_result_card,rootView, false);
			ButterKnife.bind(this,root);
			rootView.addView(root);
			if(cardData.childData!=null&&cardData.childData.size()>0){
				for ( ChildData data : cardData.childData) {
					childViewHolders.add(new ChildViewHolder(rootView,data,cardData,onEditClickListener));
				}
			}
			mCardData = cardData;
			refresh(false);
		}

		@Override
		public void onClick(View v) {
			mCardData.isShow = !mCardData.isShow;
			refresh(true);
		}
		/**
		 * Counts are recomputed from the children on each call. For example, three children with
		 * isNormal true, false, true show 1 abnormal and 2 normal. isClick decides whether child
		 * rows are redrawn as well.
		 */
		public void refresh(boolean isClick){
			tvTitle.setText(mCardData.title);
			int abnormalCount=0;
			int normalCount=0;
			if(mCardData.childData!=null){
				for(ChildData child:mCardData.childData){
					if(child.isNormal){
						normalCount++;
					}else{
						abnormalCount++;
					}
				}
			}
			tvAbnormalCount.setText(abnormalCount+"项");
			tvNormalCount.setText(normalCount+"项");
			if(mCardData.isShow){
				ivShow.setImageResource(R.mipmap.icon_arrows_down);
			}else{
				ivShow.setImageResource(R.mipmap.icon_arrows_right);
			}
			llItem.setOnClickListener(this);
			if(isClick){
				for(int i=0;i<childViewHolders.size();i++){
					childViewHolders.get(i).refresh();
				}
			}
		}
	}
	public  static  class ChildViewHolder implements View.OnClickListener{
		@BindView(R.id.tv_name)
		public TextView tvName;
		@BindView(R.id.tv_result)
		public TextView tvResult;
		@BindView(R.id.iv_edit)
		public ImageView ivEdit;
		@BindView(R.id.tv_edit_tag)
		public TextView tvEditTag;
		public ChildData mChildData;
		public CardData mCardData;
		public View root;
		OnEditClickListener onEditClickListener;

		public ChildViewHolder(ViewGroup rootView, ChildData childData, CardData mCardData, OnEditClickListener onEditClickListener){
			this.onEditClickListener = onEditClickListener;
			mChildData = childData;
			this.mCardData = mCardData;
			root = LayoutInflater.from(rootView.getContext()).inflate(R.layout.item_detection_result_child,rootView, false);
			ButterKnife.bind(this,root);
			rootView.addView(root);
			refresh();
		}
		@Override
		public void onClick(View v) {
			if(onEditClickListener!=null){
				onEditClickListener.onEditClick(mChildData,mCardData);
			}
		}
		/**
		 * Collapsing a card hides only its normal children; abnormal ones stay visible whatever
		 * isShow is. The early return leaves the row's other views as they were.
		 */
		public void refresh(){

			if(!mCardData.isShow&&mChildData.isNormal){
				root.setVisibility(View.GONE);
				return;
			}
			tvEditTag.setVisibility(mChildData.isChanged?View.VISIBLE:View.GONE);
			root.setVisibility(View.VISIBLE);
			tvName.setText(mChildData.title);
			if(mChildData.isNormal){
				tvResult.setTextColor(root.getResources().getColor(R.color.detection_indicator_color));
			}else{
				tvResult.setTextColor(root.getResources().getColor(R.color.detection_indicator_color_red));
			}
			tvResult.setText(mChildData.result);
			// The edit icon follows the card's isEdit flag, and only that icon, not the whole row,
			// sends taps to onClick.
			if(mCardData.isEdit){
				ivEdit.setVisibility(View.VISIBLE);
			}else{
				ivEdit.setVisibility(View.GONE);
			}

			ivEdit.setOnClickListener(this);
		}
	}

}
