/*
 * Builds 26 month descriptors: the 12 months before the current one, the current month, and the 13
 * after it. Each month gets the weekday offset of its first day, a grid cell count, its year and
 * month, and the day-of-month reached after shifting. They are stored in a TreeMap keyed by a
 * yyyyMM integer, so iteration runs in chronological order. The result is delivered synchronously
 * through the callback before the method returns.
 */
package com.zalmerix.exhibition.model.repository;

import com.zalmerix.exhibition.model.bean.homefragment.CalenderDaysWeekBean;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class OrderFrgRepository {

    /**
     * 获取日历数据
     * @param callBack 有序的日历数据
     */
    public void getCalender(LoadDataCallBack<TreeMap<Integer, CalenderDaysWeekBean>> callBack){
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //当前月份的前12个月份的日历代码
        List<CalenderDaysWeekBean> listBean = new ArrayList<>();
        CalenderDaysWeekBean bean = new CalenderDaysWeekBean();
        //有序的日历map
        TreeMap<Integer, CalenderDaysWeekBean> treeMap = new TreeMap<>();
        // i runs from 0 to 11, so the shift -(12-i) goes from -12 to -1 months; the current month
        // is handled separately below.
        for (int i = 0 ; i <= 11 ; i++){
            // The calendar is reset to the current date on every pass, because the previous pass
            // left it at the end of another month.
            calendar.setTime(date);
            //日期减少月份
            calendar.add(Calendar.MONTH,-(12-i));
            //当前日期是几号
            int nowday = calendar.get(Calendar.DATE);
            //然后,再设置日期为月份第一天
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            //后从日历中取出，月份第一天在星期中的是第几天
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            //然后，回滚到当月最后一天
            calendar.roll(Calendar.DAY_OF_MONTH, -1);
            //从日历中取出月份的天数
            int days = calendar.get(Calendar.DAY_OF_MONTH);
            //获取年月
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            CalenderDaysWeekBean calenderDaysWeekBean = new CalenderDaysWeekBean();
            // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so week-1 gives 0 to 6 leading
            // blank cells in a Sunday-first grid.
            calenderDaysWeekBean.setWeek(week-1);//月份第一天在星期中的是第几天
            // Example: a 30-day month starting on Wednesday has DAY_OF_WEEK 4, so week is 3 and
            // days is 30+3=33 cells including the blanks.
            calenderDaysWeekBean.setDays(days + week-1);//月份的天数加上首日偏移
            calenderDaysWeekBean.setYear(year);//年
            calenderDaysWeekBean.setMonth(month+1);//月
            calenderDaysWeekBean.setNowDay(nowday);//当天是几号
            listBean.add(calenderDaysWeekBean);
            // The month is padded to two digits so the key is year*100+month; month 3 becomes "03"
            // and month 12 stays "12", and the integer order then matches calendar order.
            treeMap.put(Integer.valueOf(calenderDaysWeekBean.year+""+(calenderDaysWeekBean.month < 10 ? "0"+calenderDaysWeekBean.month : calenderDaysWeekBean.month)),calenderDaysWeekBean);
        }

        //当前月份的日历代码
        Calendar g = Calendar.getInstance();
        g.setTime(date);
        //当前日期是几号
        int nowday = g.get(Calendar.DATE);
        //然后,再设置日期为月份第一天
        g.set(Calendar.DAY_OF_MONTH, 1);
        g.set(Calendar.HOUR_OF_DAY, 0);
        g.set(Calendar.MINUTE, 0);
        g.set(Calendar.SECOND, 0);
        g.set(Calendar.MILLISECOND, 0);
        //后从日历中取出，月份第一天在星期中的是第几天
        int week = g.get(Calendar.DAY_OF_WEEK);
        //然后，回滚到当月最后一天
        g.roll(Calendar.DAY_OF_MONTH, -1);
        //从日历中取出月份的天数
        int days = g.get(Calendar.DAY_OF_MONTH);
        //获取年月
        int year = g.get(Calendar.YEAR);
        int month = g.get(Calendar.MONTH);
        CalenderDaysWeekBean calenderDaysWeekBeanNow = new CalenderDaysWeekBean();
        calenderDaysWeekBeanNow.setWeek(week-1);//月份第一天在星期中的是第几天
        calenderDaysWeekBeanNow.setDays(days + week-1);//月份的天数加上首日偏移
        calenderDaysWeekBeanNow.setYear(year);//年
        calenderDaysWeekBeanNow.setMonth(month+1);//月
        calenderDaysWeekBeanNow.setNowDay(nowday);//当天是几号
        listBean.add(calenderDaysWeekBeanNow);
        treeMap.put(Integer.valueOf(calenderDaysWeekBeanNow.year+""+(calenderDaysWeekBeanNow.month < 10 ? "0"+calenderDaysWeekBeanNow.month : calenderDaysWeekBeanNow.month)),calenderDaysWeekBeanNow);
        //当前月份的后13个月份的日历代码
        for (int i = 13 ; i <= 25 ; i++){
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            //日期加上月份
            c.add(Calendar.MONTH,(i-12));
            //当前日期是几号
            int nowDays = c.get(Calendar.DATE);
            //然后,再设置日期为月份第一天
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            //后从日历中取出，月份第一天在周中的是第几天
            int week1 = c.get(Calendar.DAY_OF_WEEK);
            //然后，回滚到当月最后一天
            c.roll(Calendar.DAY_OF_MONTH, -1);
            //从日历中取出月份的天数
            int days1 = c.get(Calendar.DAY_OF_MONTH);
            //获取年月
            int year1 = c.get(Calendar.YEAR);
            int month1 = c.get(Calendar.MONTH);
            CalenderDaysWeekBean calenderDaysWeekBean1 = new CalenderDaysWeekBean();
            calenderDaysWeekBean1.setWeek(week1-1);//月份第一天在周中的是第几天
            calenderDaysWeekBean1.setDays(days1 + week1-1);//月份的天数加上首日偏移
            calenderDaysWeekBean1.setYear(year1);//年
            calenderDaysWeekBean1.setMonth(month1+1);//月
            calenderDaysWeekBean1.setNowDay(nowDays);
            listBean.add(calenderDaysWeekBean1);
            treeMap.put(Integer.valueOf(calenderDaysWeekBean1.year+""+(calenderDaysWeekBean1.month < 10 ? "0"+calenderDaysWeekBean1.month : calenderDaysWeekBean1.month)),calenderDaysWeekBean1);
        }
        // The callback runs on the calling thread before getCalender returns, since nothing here
        // is asynchronous.
        callBack.loadSuccess(treeMap);
    }
}
