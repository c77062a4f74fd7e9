/*
 * Turns pages of income records into month sections for the sectioned list. notifyDataChanged
 * appends a page, clearing everything first on refresh. initData then converts only the records
 * past lastDatasSize into rows, opening a section for each new year/month and appending repeats to
 * the newest section, and the list is redrawn. The view methods read only incomParentList, while
 * mDatas keeps the raw records for getData.
 */
package cn.jalmerel.hexinli.counselor.views.pinnedheaderlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.bean.home.IncomeDetailContent;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailSectionedAdapter extends SectionedBaseAdapter implements IDataAdapter<List<IncomeDetailContent>>{
    private Context context;
    private LayoutInflater inflater;
    /**
     * All raw records received since the last refresh; its size before a page is added marks where
     * initData starts.
     */
    private List<IncomeDetailContent> mDatas = new ArrayList<IncomeDetailContent>();
    /**
     * Year/month keys that already have a section, in the order the sections were created.
     */
    private List<String> monthList = new ArrayList<String>();
    private List<IncomParent> incomParentList=new ArrayList<IncomParent>();
    /**
     * Index of the section added last, i.e. the newest month section. It starts
     * at -1 and is not reset on refresh.
     */
    private int lastHeadPos=-1;//最后一个头部位置
    /**
     * Size of mDatas before the latest page was added; records below this index are already
     * converted.
     */
    private int lastDatasSize;

    public IncomeDetailSectionedAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return incomParentList==null?0:incomParentList.size();
    }
    @Override
    public int getCountForSection(int section) {
        int count=0;
        // A missing section or child list counts as an empty section, which shows only its header
        // row.
        if(incomParentList.get(section)==null||incomParentList.get(section).getChildList()==null){
            return 0;
        }else {
            count=incomParentList.get(section).getChildList().size();
        }
        return count;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_income_detail_list_item_noheader, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (incomParentList.get(section) != null) {

            List<IncomChild> incomChildList=incomParentList.get(section).getChildList();

            // The last row of a section gets the bottom-line background, closing off the month;
            // all other rows are plain white.
            if(position==incomChildList.size()-1){
                convertView.setBackgroundResource(R.drawable.bottom_line_by_white_bg_color);
            }else{
                convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            if(incomChildList!=null){

                holder.mTvDate.setText(incomChildList.get(position).getDate());
                holder.mTvTime.setText(incomChildList.get(position).getTime());
                String amount=incomChildList.get(position).getAmount();
                // Positive amounts get a '+' in front; zero and negative amounts are shown as they
                // are, a negative one already carrying its '-'. Example: 1250 becomes "12.5" in
                // initData and is shown as "+12.5元".
                if(Double.parseDouble(amount)>0){
                    holder.mTvAmount.setText("+"+amount+"元");
                }else {
                    holder.mTvAmount.setText(amount+"元");
                }
                holder.mTvChannel.setText(incomChildList.get(position).getTitle());
            }

        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // A new header view is inflated on each call and convertView is not reused. The title is
        // the month part only, so the same month in different years shows the same title.
        TextView tv=(TextView) inflater.inflate(R.layout.activity_income_detail_list_item_header, parent, false);
        tv.setText(incomParentList.get(section).getName()+"月");
        return tv;
    }


    @Override
    public List<IncomeDetailContent> getData() {
        return mDatas;
    }

    @Override
    public void notifyDataChanged(List<IncomeDetailContent> datas, boolean isRefrsh) {

        if (isRefrsh) {
            Logger.error("resfrsh------------------------->");
            mDatas.clear();
            monthList.clear();
            incomParentList.clear();
        }
        Logger.error("mDatas.size()------------------> "+mDatas.size());
        // Recorded before addAll, so that initData converts only the page just added.
        lastDatasSize=mDatas.size();
        mDatas.addAll(datas);
        initData();
        notifyDataSetChanged();
    }

    private void initData(){

        Logger.error("lastDatas.size()------------------> "+lastDatasSize);
        Logger.error("mDatas.size()------------------> "+mDatas.size());


        for(int i=lastDatasSize;i<mDatas.size();i++){

            String financialDate=mDatas.get(i).getFinancialDate();
            // The value is divided by 100 and kept as decimal text: 1250 becomes "12.5" and 100
            // becomes "1.0".
            String amount=mDatas.get(i).getAccountDou()/100.0+"";
            String title=mDatas.get(i).getTitle();

            // financialDate needs a date and a time separated by a space, and the date needs at
            // least two '/'-separated parts, year then month; otherwise the indexing below throws.
            String[] dateTimes=financialDate.split(" ");

            String date=dateTimes[0];

            String time=dateTimes[1];

            String[] dates=dateTimes[0].split("/");

            String month=dates[1];
            // Sections are told apart by year and month, so the same month of another year gets
            // its own section.
            String yearMonth=dates[0]+"/"+month;

            // A month already in monthList is always added to the section at lastHeadPos, not to
            // the section that has its name. This is correct only while the data arrive grouped by
            // month, so a repeated month follows its own section.
            if(!monthList.contains(yearMonth)){
                Logger.error("1>>>>>>>>");
                Logger.error("month-------------------->"+month);
                Logger.error("firstHeadPos--------------------------->"+lastHeadPos);
                monthList.add(yearMonth);
                IncomParent incomParent=new IncomParent();
                incomParent.setName(month);
                IncomChild child=new IncomChild();
                child.setAmount(amount);
                child.setDate(date);
                child.setTime(time);
                child.setTitle(title);
                List<IncomChild> incomChildList=new ArrayList<IncomChild>();
                incomChildList.add(child);
                incomParent.setChildList(incomChildList);
                incomParentList.add(incomParent);
                lastHeadPos=incomParentList.size()-1;//更新最后一个月份的位置号
            }else {
                Logger.error("2>>>>>>");
                Logger.error("month-------------------->"+month);

                IncomParent incomParent=incomParentList.get(lastHeadPos);
                List<IncomChild> incomChildList=incomParent.getChildList();

                IncomChild child=new IncomChild();
                child.setAmount(amount);
                child.setDate(date);
                child.setTime(time);
                child.setTitle(title);

                incomChildList.add(child);
                incomParent.setChildList(incomChildList);


            }

        }

    }

    /**
     * Caches the four text views of a row, so that recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView mTvDate;
        public TextView mTvTime;
        public TextView mTvAmount;
        public TextView mTvChannel;
        public ViewHolder(View v) {
            mTvDate = (TextView) v.findViewById(R.id.tv_date);
            mTvTime = (TextView) v.findViewById(R.id.tv_time);
            mTvAmount = (TextView) v.findViewById(R.id.tv_amount);
            mTvChannel = (TextView) v.findViewById(R.id.tv_channel);
        }
    }

}
