/*
 * RecyclerView adapter for TrueQuestionBean papers. It binds the title, the user's attempt count,
 * the number of people who took the paper and the difficulty into satpractice_item rows. Each
 * holder captures the click listener when created, so setOnItemClickListener has to come before
 * the first rows are made.
 */
package com.caldelia.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.location.R;
import com.caldelia.location.bean.TrueQuestionBean;

import java.util.List;

public class SatPractieAdapter extends RecyclerView.Adapter<SatPractieAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mClickListener;
    private List<TrueQuestionBean> mDatas;
    public SatPractieAdapter(Context context, List<TrueQuestionBean> datas){
        mContext = context;
        mDatas = datas;
        inflater= LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    // position :为当前绑定ViewHolder位置，也就是点击时获取的position ,注意序号
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv.setText(mDatas.get(position).getPaperTitle());
        // An empty count string is shown as 0; e.g. "" gives 已经做过0次 and "3" gives 已经做过3次.
        if (mDatas.get(position).getUserCount().equals("")){
            holder.Score.setText("已经做过0次");
        }else {
            holder.Score.setText("已经做过"+mDatas.get(position).getUserCount()+"次");
        }
        // The count of people uses the same empty-string rule; "" gives 0人已做: and "12" gives
        // 12人已做.
        if (mDatas.get(position).getExamUserCount().equals("")){
            holder.ExamDuration.setText("0人已做:");
        }else {
            holder.ExamDuration.setText(mDatas.get(position).getExamUserCount()+"人已做");
        }

        // The difficulty is joined to the prefix as it is, so a null value prints as the word
        // null.
        holder.Difficulty.setText("难度:"+mDatas.get(position).getDifficultyFactor());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.satpractice_item, parent, false);
        // mClickListener is read only here, so a listener set later reaches only holders created
        // after that.
        MyViewHolder holder = new MyViewHolder(view, mClickListener);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tv,Difficulty,ExamDuration,Score;

        private OnItemClickListener mListener;
        public MyViewHolder(View view,OnItemClickListener listener) {
            super(view);
            tv= (TextView) view.findViewById(R.id.tv_item);
            Difficulty= (TextView) view.findViewById(R.id.DifficultyFactor);
            ExamDuration= (TextView) view.findViewById(R.id.ExamDuration);
            Score= (TextView) view.findViewById(R.id.Score);
            mListener = listener;

            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Reports the position from getPosition at click time to the listener captured when
            // the holder was made.
            mListener.onItemClick(v, getPosition());
        }
    }
    //提供set方法
    public void setOnItemClickListener(OnItemClickListener listener){
        mClickListener=listener;
    }
    //定义点击接口
    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }
}
