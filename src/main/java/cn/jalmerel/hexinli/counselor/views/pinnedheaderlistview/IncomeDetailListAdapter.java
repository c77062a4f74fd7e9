/*
 * Adapts a paged list of income records for an Android list view, drawing each row's date, time,
 * amount and title and a month header above the first record of each month. Pages arrive through
 * notifyDataChanged, which appends them or replaces the list on refresh, then runs initData to
 * mark header rows before redrawing. The data list, monthList and stateMap are kept in step:
 * stateMap holds one flag per indexed position, and monthList holds the year/month keys already
 * given a header.
 */
package cn.jalmerel.hexinli.counselor.views.pinnedheaderlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.bean.home.IncomeDetailContent;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeDetailListAdapter extends BaseAdapter implements IDataAdapter<List<IncomeDetailContent>> {
    private Context context;
    private LayoutInflater inflater;
    private List<IncomeDetailContent> mDatas = new ArrayList<IncomeDetailContent>();
    /**
     * Year/month keys such as "2016/07" already given a header. The list is kept across appended
     * pages, so a month that continues onto the next page gets no second header.
     */
    private List<String> monthList = new ArrayList<String>();
    /**
     * Maps each row position to whether it opens a new month. Every indexed position from 0 up to
     * the list size has an entry.
     */
    private Map<Integer, Boolean> stateMap = new HashMap<Integer, Boolean>();

    public IncomeDetailListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncomeDetailListAdapter.ViewHolder holder = null;
        // Reuses a recycled row and its cached holder when one is given, so the child views are
        // looked up only when the row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_income_detail_list_item, parent, false);
            holder = new IncomeDetailListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (IncomeDetailListAdapter.ViewHolder) convertView.getTag();
        }

        if (mDatas.get(position) != null) {

            // 得到日期数据，日期与时间以空格分隔，日期各部分以 "/" 分隔

            String financialDate = mDatas.get(position).getFinancialDate();

            // Needs a space between date and time. The date part is index 0 and the time part is
            // index 1, which fills the time field.
            String[] dateTimes=financialDate.split(" ");

            String[] dates=dateTimes[0].split("/");

            // The second "/"-separated part is taken as the month, e.g. "2016/07/15" gives "07".
            String month=dates[1];

            holder.mTvDate.setText(dateTimes[0]);
            holder.mTvTime.setText(dateTimes[1]);
            holder.mTvAmount.setText(mDatas.get(position).getAccountDou()/100+"");
            holder.mTvChannel.setText(mDatas.get(position).getTitle());
            // Visibility is set in both branches because a recycled row may still show the header
            // it had at another position.
            if(stateMap.get(position)==true){
                holder.mHeader.setVisibility(View.VISIBLE);
                // Only the month is shown, though rows are grouped by year and month.
                holder.mHeader.setText(month+"月");
                holder.mHeader.setTag(position);
            }else {
                holder.mHeader.setVisibility(View.GONE);
            }

        }


        return convertView;
    }

    @Override
    public void notifyDataChanged(List<IncomeDetailContent> datas, boolean isRefrsh) {

        // A refresh clears all three collections together, which resets the header marks and the
        // month keys along with the rows.
        if (isRefrsh) {
            mDatas.clear();
            monthList.clear();
            stateMap.clear();
        }
        // A null page makes addAll throw a NullPointerException.
        mDatas.addAll(datas);

        initData();
        notifyDataSetChanged();
    }

    private void initData(){

        // 只处理尚未标记过的新数据，每个月份的第一条显示头部
        for(int i=stateMap.size();i<mDatas.size();i++){
            String month="";
            String[] dates = mDatas.get(i).getFinancialDate().split(" ")[0].split("/");
            // Year and month, so the same month of another year gets its own header.
            month = dates[0] + "/" + dates[1];
            Logger.error("month----------------->"+month);
            if(!monthList.contains(month)){
                monthList.add(month);
                Logger.error("1>>>>>>");
                stateMap.put(i,true);
            }else {
                Logger.error("2>>>>>>");
                stateMap.put(i,false);
            }
        }

    }

    /**
     * Returns the adapter's own list. Rows added here skip initData and get no header flag.
     */
    public List<IncomeDetailContent> getData() {
        return mDatas;
    }

    public static class ViewHolder {
        public TextView mTvDate;
        public TextView mTvTime;
        public TextView mTvAmount;
        public TextView mTvChannel;
        public TextView mHeader;

        public ViewHolder(View v) {

            mTvDate = (TextView) v.findViewById(R.id.tv_date);
            mTvTime = (TextView) v.findViewById(R.id.tv_time);
            mTvAmount = (TextView) v.findViewById(R.id.tv_amount);
            mTvChannel = (TextView) v.findViewById(R.id.tv_channel);
            mHeader = (TextView) v.findViewById(R.id.tv_header);

        }
    }

}
