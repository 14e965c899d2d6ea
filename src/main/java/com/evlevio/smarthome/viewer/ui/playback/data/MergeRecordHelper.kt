/*
 * Merges the time ranges of events and records for one day into contiguous intervals, then cuts
 * the event intervals down to the parts that records cover. Each merge function sorts its input
 * newest-first, drops items whose start date is not day, and caps end dates to the end of that
 * day. It then folds each item into the last merged interval when the gap is within mergeOffset
 * seconds. mergeRecordReturnAll builds the record intervals that the two event functions take as
 * recordMergeTimeList; they reverse that list before splitting against it. The input lists and
 * beans are changed in place.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state; every function works only on its arguments, which it sorts, filters and rewrites
 * in place.
 */
object MergeRecordHelper {

    // 合并 查询事件返回的结果 of 时间
    fun mergeEventTime(day: String, eventList: MutableList<EventBean>, recordMergeTimeList: MutableList<MergeTime>, mergeOffset:Int = 1): MutableList<MergeTime> {
        // Orders by createTime text, latest first, so the order is chronological only as far as
        // the text sorts that way; the merge loop relies on it, since it only ever grows the last
        // interval backwards.
        eventList.sortWith { o1, o2 ->
            o2.createTime.compareTo(o1.createTime)
        }

        val list = mutableListOf<MergeTime>()
        // Removes events that start on another date and caps those ending on a later date to "$day
        // 23:59:59", so every remaining event lies within day; this changes the caller's list and
        // beans.
        eventList.iterator().let {
            while(it.hasNext()) {
                val bean = it.next()
                // Timestamps must be a date and a time separated by one space; the date part is
                // compared as text with day, and split(" ")[1] below needs the time part.
                val startTime = bean.createTime.split(" ")[0]
                if (startTime != day) {
                    it.remove()
                    continue
                }
                val endTime = bean.endTime.split(" ")[0]
                if (endTime != day) {
                    bean.endTime = "$day 23:59:59"
                }
            }
        }

        eventList.forEach {
            val startTimeList = it.createTime.split(" ")
            val endTimeList = it.endTime.split(" ")

            val startTime = if (startTimeList[0] == day) { startTimeList[1].handleStringToHMS() } else { DateTimeHMS(23,59,59) }
            val endTime = if (endTimeList[0] == day) { endTimeList[1].handleStringToHMS() } else { DateTimeHMS(23,59,59) }

            // 转换成秒值就可以不用判断是不是同一天了
            val endTimeSecond = endTime.handleToSecond()
            val startTimeSecond = startTime.handleToSecond()

            // list holds merged intervals newest-first; only its last entry, which has the
            // earliest start so far, can absorb the current event, because events arrive in
            // descending start order.
            if (list.isNotEmpty()) {
                val mergeTime = list[list.size - 1]
                val mergeStartTimeSecond = mergeTime.startTime.handleToSecond()
                val mergeEndTimeSecond = mergeTime.endTime.handleToSecond()

                // Merges when the event ends at most mergeOffset seconds before the last interval
                // starts, or overlaps it. With offset 1, interval 10:00:05–10:05:00 and event
                // 09:58:00–10:00:04 give 36005 − 36004 = 1, so the interval becomes
                // 09:58:00–10:05:00 with allSecond 36300 − 35880 = 420.
                if (mergeStartTimeSecond - endTimeSecond <= mergeOffset) {
                    // 当间隔不超过 mergeOffset 秒 那么合并到上一条
                    mergeTime.startTime = startTime

                    if (endTimeSecond > mergeEndTimeSecond) {  // 将最大的那个值作为结束时间
                        mergeTime.endTime = endTime
                    }

                    mergeTime.allSecond = mergeTime.endTime.handleToSecond() - startTimeSecond
                } else if (mergeStartTimeSecond < endTimeSecond){
                    // 包含的时间段
                    if (startTimeSecond < mergeStartTimeSecond) {
                        mergeTime.startTime = startTime
                    }

                    if (endTimeSecond > mergeEndTimeSecond) {  // 将最大的那个值作为结束时间
                        mergeTime.endTime = endTime
                    }

                    mergeTime.allSecond = mergeEndTimeSecond - startTimeSecond
                } else if(mergeStartTimeSecond > startTimeSecond || mergeEndTimeSecond < endTimeSecond){
                    // 在此区间的新增一个区间
                    val bean = MergeTime(startTime, endTime, endTimeSecond - startTimeSecond)
                    // A gap wider than mergeOffset opens a new interval, which becomes the last
                    // entry that later, earlier-starting events are compared with.
                    list.add(bean)
                }
            } else {
                val bean = MergeTime(startTime, endTime, endTimeSecond - startTimeSecond)
                list.add(bean)
            }
        }

        // Reverses the caller's list in place. Given the newest-first output of
        // mergeRecordReturnAll, this makes it oldest-first, so index 0 holds the earliest start.
        // An empty list gives an empty result, and calling twice on one list flips it back.
        recordMergeTimeList.reverse()
        // With no records there is nothing to clip against, so no event interval is returned.
        if (recordMergeTimeList.isEmpty()) {
            return mutableListOf()
        }
        // firstTimeStamp and endTimeStamp bound the whole recorded span; they assume the reversed
        // list is ordered by start, with the latest end in its last entry.
        val firstRecord = recordMergeTimeList[0]
        val firstTimeStamp = firstRecord.startTime.handleToSecond()
        val endRecord = recordMergeTimeList[recordMergeTimeList.size - 1]
        val endTimeStamp = endRecord.endTime.handleToSecond()

        // 交叉
        val filterList = mutableListOf<MergeTime>()
        list.forEach {
            val startSecond = it.startTime.handleToSecond()
            val endSecond = it.endTime.handleToSecond()
            // Merged intervals lying wholly outside the recorded span are dropped before any
            // record is scanned.
            if (endSecond >= firstTimeStamp && startSecond <= endTimeStamp) {   // 在视频部分

                // 拆分 这个时间戳
                for (item in recordMergeTimeList) {
                    val startRecordSecond = item.startTime.handleToSecond()
                    val endRecordSecond = item.endTime.handleToSecond()

                    // 判断交叉
                    if (endRecordSecond >= startSecond) {   // 还在前
                        if (startRecordSecond <= startSecond) {
                            if (endRecordSecond >= endSecond) {
                                // A record covering the whole interval adds the merged MergeTime
                                // object itself, not a new one, so the returned entry and the
                                // merged one are the same instance.
                                filterList.add(it)
                                break
                            } else {
                                // The record covers only the interval's head, so this keeps
                                // interval start to record end and goes on to later records for
                                // the rest.
                                val filterBean = MergeTime(startSecond.handleSecondToHMS(), endRecordSecond.handleSecondToHMS(), endRecordSecond - startSecond)
                                filterList.add(filterBean)
                                continue
                            }
                        } else if (startRecordSecond <= endSecond){  // 交叉 右边 往下走
                            if (endRecordSecond >= endSecond) {
                                // The record starts inside the interval and reaches past its end,
                                // so this keeps record start to interval end, and no later record
                                // can add more.
                                val filterBean = MergeTime(startRecordSecond.handleSecondToHMS(), endSecond.handleSecondToHMS(), endSecond - startRecordSecond)
                                filterList.add(filterBean)
                                break
                            } else {
                                val filterBean = MergeTime(startRecordSecond.handleSecondToHMS(), endRecordSecond.handleSecondToHMS(), endRecordSecond - startRecordSecond)
                                filterList.add(filterBean)
                                continue
                            }
                        } else if (startRecordSecond > endSecond) { // 已经过了 break
                            // Records ascend by start, so once one starts after the interval ends,
                            // none after it can overlap.
                            break
                        }
                    }
                }
            }
        }
        // Pieces follow list order, newest interval first, with each interval's pieces
        // oldest-first.
        return filterList
    }

    // 合并 查询事件返回的结果 of 时间
    fun mergeEventTimeAndCheckEventVideo(day: String, eventList: MutableList<EventBean>, recordMergeTimeList: MutableList<MergeTime>, mergeOffset:Int = 1): Pair<MutableList<EventBean>, MutableList<MergeTime>> {
        // Same sort, day filter and merge as mergeEventTime, but it also flags each event that
        // overlaps a record and returns the events together with the clipped intervals.
        eventList.sortWith { o1, o2 ->
            o2.createTime.compareTo(o1.createTime)
        }

        recordMergeTimeList.reverse()
        // There is no empty check here, so recordMergeTimeList must hold at least one record;
        // indexing [0] throws otherwise.
        val firstRecord = recordMergeTimeList[0]
        val firstTimeStamp = firstRecord.startTime.handleToSecond()
        val endRecord = recordMergeTimeList[recordMergeTimeList.size - 1]
        val endTimeStamp = endRecord.endTime.handleToSecond()

        val list = mutableListOf<MergeTime>()
        eventList.iterator().let {
            while(it.hasNext()) {
                val bean = it.next()
                val startTime = bean.createTime.split(" ")[0]
                if (startTime != day) {
                    it.remove()
                    continue
                }
                val endTime = bean.endTime.split(" ")[0]
                if (endTime != day) {
                    bean.endTime = "$day 23:59:59"
                }
            }
        }

        eventList.forEach {
            val startTimeList = it.createTime.split(" ")
            val endTimeList = it.endTime.split(" ")

            val startTime = if (startTimeList[0] == day) { startTimeList[1].handleStringToHMS() } else { DateTimeHMS(23,59,59) }
            val endTime = if (endTimeList[0] == day) { endTimeList[1].handleStringToHMS() } else { DateTimeHMS(23,59,59) }

            // 转换成秒值就可以不用判断是不是同一天了
            val endTimeSecond = endTime.handleToSecond()
            val startTimeSecond = startTime.handleToSecond()

            if (list.isNotEmpty()) {
                val mergeTime = list[list.size - 1]
                val mergeStartTimeSecond = mergeTime.startTime.handleToSecond()
                val mergeEndTimeSecond = mergeTime.endTime.handleToSecond()

                if (mergeStartTimeSecond - endTimeSecond <= mergeOffset) {
                    // 当间隔不超过 mergeOffset 秒 那么合并到上一条
                    mergeTime.startTime = startTime

                    if (endTimeSecond > mergeEndTimeSecond) {  // 将最大的那个值作为结束时间
                        mergeTime.endTime = endTime
                    }

                    mergeTime.allSecond = mergeTime.endTime.handleToSecond() - startTimeSecond
                } else if (mergeStartTimeSecond < endTimeSecond){
                    // 包含的时间段
                    if (startTimeSecond < mergeStartTimeSecond) {
                        mergeTime.startTime = startTime
                    }

                    if (endTimeSecond > mergeEndTimeSecond) {  // 将最大的那个值作为结束时间
                        mergeTime.endTime = endTime
                    }

                    mergeTime.allSecond = mergeEndTimeSecond - startTimeSecond
                } else if(mergeStartTimeSecond > startTimeSecond || mergeEndTimeSecond < endTimeSecond){
                    // 在此区间的新增一个区间
                    val bean = MergeTime(startTime, endTime, endTimeSecond - startTimeSecond)
                    list.add(bean)
                } else {
                    // 已包含在上一区间内 跳过
                    return@forEach
                }
            } else {
                val bean = MergeTime(startTime, endTime, endTimeSecond - startTimeSecond)
                list.add(bean)
            }

            // 判断此事件是否有视频 判断交叉
            loop@ for (item in recordMergeTimeList) {
                val startRecordSecond = item.startTime.handleToSecond()
                val endRecordSecond = item.endTime.handleToSecond()

                // 找到啦
                if((startTimeSecond in startRecordSecond..endRecordSecond) || (endTimeSecond in startRecordSecond..endRecordSecond) || (startTimeSecond < startRecordSecond && endTimeSecond > endRecordSecond)) {
                    // An event counts as having video when its own start or end falls inside a
                    // record, bounds included, or when it spans a whole record; the merged
                    // interval is not used. The flag is only set, never cleared, and events
                    // skipped above as already contained in the last interval never reach this
                    // check.
                    it.isHasVideo = true
                    break@loop
                }
            }

        }

        // 交叉
        val filterList = mutableListOf<MergeTime>()
        list.forEach {
            val startSecond = it.startTime.handleToSecond()
            val endSecond = it.endTime.handleToSecond()
            if (endSecond >= firstTimeStamp && startSecond <= endTimeStamp) {   // 在视频部分

                // 拆分 这个时间戳
                for (item in recordMergeTimeList) {
                    val startRecordSecond = item.startTime.handleToSecond()
                    val endRecordSecond = item.endTime.handleToSecond()

                    // 判断交叉
                    if (endRecordSecond >= startSecond) {   // 还在前
                        if (startRecordSecond <= startSecond) {
                            if (endRecordSecond >= endSecond) {
                                filterList.add(it)
                                break
                            } else {
                                val filterBean = MergeTime(startSecond.handleSecondToHMS(), endRecordSecond.handleSecondToHMS(), endRecordSecond - startSecond)
                                filterList.add(filterBean)
                                continue
                            }
                        } else if (startRecordSecond <= endSecond){  // 交叉 右边 往下走
                            if (endRecordSecond >= endSecond) {
                                val filterBean = MergeTime(startRecordSecond.handleSecondToHMS(), endSecond.handleSecondToHMS(), endSecond - startRecordSecond)
                                filterList.add(filterBean)
                                break
                            } else {
                                val filterBean = MergeTime(startRecordSecond.handleSecondToHMS(), endRecordSecond.handleSecondToHMS(), endRecordSecond - startRecordSecond)
                                filterList.add(filterBean)
                                continue
                            }
                        } else if (startRecordSecond > endSecond) { // 已经过了 break
                            break
                        }
                    }
                }
            }
        }
        // The first element is the caller's own list, now limited to day, with capped end times
        // and updated isHasVideo flags.
        return Pair(eventList, filterList)
    }

    /**
     * Keeps only the RecordBean list from mergeRecordReturnAll; recordList is still sorted,
     * filtered and rewritten in place.
     */
    fun mergeRecord(day: String, recordList: MutableList<RecordBean>, mergeOffset: Int = 1): MutableList<RecordBean> {
        return mergeRecordReturnAll(day, recordList, mergeOffset).second
    }

    // 「合并时间算法」
    fun mergeRecordReturnAll(day: String, recordList: MutableList<RecordBean>, mergeOffset:Int = 1): Pair<MutableList<MergeTime>, MutableList<RecordBean>> {
        // 按开始时间从大到小排序
        recordList.sortWith { o1, o2 -> o2.startTime.compareTo(o1.startTime) }

        val list = mutableListOf<MergeTime>()
        // recordList1 runs parallel to list: each new MergeTime gets a new RecordBean at the same
        // index, and every merge updates both, so the two lists stay the same size and their last
        // entries describe the same interval.
        val recordList1 = mutableListOf<RecordBean>()
        // Same day filter and end-of-day cap as the event functions, applied to startTime and
        // endTime.
        recordList.iterator().let {
            while(it.hasNext()) {
                val bean = it.next()
                val startTime = bean.startTime.split(" ")[0]
                if (startTime != day) {
                    it.remove()
                    continue
                }
                val endTime = bean.endTime.split(" ")[0]
                if (endTime != day) {
                    bean.endTime = "$day 23:59:59"
                }
            }
        }

        recordList.forEach {
            val startTimeList = it.startTime.split(" ")
            val endTimeList = it.endTime.split(" ")

            val startTime = if (startTimeList[0] == day) { startTimeList[1].handleStringToHMS() } else { DateTimeHMS(23,59,59) }
            val endTime = if (endTimeList[0] == day) { endTimeList[1].handleStringToHMS() } else { DateTimeHMS(23,59,59) }

            // 转换成秒值就可以不用判断是不是同一天了
            val endTimeSecond = endTime.handleToSecond()
            val startTimeSecond = startTime.handleToSecond()

            if (list.isNotEmpty()) {
                val mergeTime = list[list.size - 1]
                val mergeStartTimeSecond = mergeTime.startTime.handleToSecond()
                val mergeEndTimeSecond = mergeTime.endTime.handleToSecond()

                // This element exists because recordList1 grows in step with list, which is
                // non-empty in this branch.
                val record = recordList1[recordList1.size - 1]

                if (mergeStartTimeSecond - endTimeSecond <= mergeOffset) {
                    // 当间隔不超过 mergeOffset 秒 那么合并到上一条
                    mergeTime.startTime = startTime
                    if (endTimeSecond > mergeEndTimeSecond) {
                        mergeTime.endTime = endTime
                        record.endTime = "$day ${endTime.timeText}"
                    }
                    mergeTime.allSecond = mergeTime.endTime.handleToSecond() - startTimeSecond

                    // Start is always moved back here, since records arrive in descending start
                    // order; duration mirrors the recomputed allSecond.
                    record.startTime = "$day ${startTime.timeText}"
                    record.duration = mergeTime.allSecond

                } else if (mergeStartTimeSecond < endTimeSecond){
                    // 包含的时间段
                    if (startTimeSecond < mergeStartTimeSecond) {
                        mergeTime.startTime = startTime
                        record.startTime = "$day ${startTime.timeText}"
                    }

                    if (endTimeSecond > mergeEndTimeSecond) {  // 将最大的那个值作为结束时间
                        mergeTime.endTime = endTime
                        record.endTime = "$day ${endTime.timeText}"
                    }

                    mergeTime.allSecond = mergeEndTimeSecond - startTimeSecond
                    // duration takes allSecond, so the bean and the interval report the same
                    // length.
                    record.duration = mergeTime.allSecond
                } else if(mergeStartTimeSecond > startTimeSecond || mergeEndTimeSecond < endTimeSecond){
                    // 在此区间的新增一个区间
                    val bean = MergeTime(startTime, endTime, endTimeSecond - startTimeSecond)
                    list.add(bean)

                    val recordBean = RecordBean()
                    // Output beans are new objects with only startTime, endTime and duration set,
                    // each time written as day plus timeText; other fields of the input beans are
                    // not carried over.
                    recordBean.startTime = "$day ${bean.startTime.timeText}"
                    recordBean.endTime = "$day ${bean.endTime.timeText}"
                    recordBean.duration = bean.allSecond
                    recordList1.add(recordBean)
                }

            } else {
                val bean = MergeTime(startTime, endTime, endTimeSecond - startTimeSecond)
                list.add(bean)

                val recordBean = RecordBean()
                recordBean.startTime = "$day ${bean.startTime.timeText}"
                recordBean.endTime = "$day ${bean.endTime.timeText}"
                recordBean.duration = bean.allSecond
                recordList1.add(recordBean)
            }
        }
        // Both lists come out newest-first, the order that the event functions reverse before use.
        return Pair(list, recordList1)
    }

    // 将时间向前偏移5分钟
    fun changeDateStrForward30(dateStr: String): String {
        // Subtracts 5 × 60 = 300 seconds from the time part and copies the date part unchanged. A
        // time of 10:02:00 is 36120 s, which gives 35820 s, or 09:57:00.
        val list = dateStr.split(" ")
        val startTime = list[1].handleStringToHMS()
        val startTimeStamp = startTime.handleToSecond()
        val newTimeStamp = startTimeStamp - 5 * 60
        val newStartTime = newTimeStamp.handleSecondToHMS()
        return "${list[0]} ${newStartTime.timeText}"
    }

    /**
     * Runs mergeRecord with the default offset on the computation scheduler and calls onSuccess on
     * the Android main thread. onSuccess gets the merged list, or recordList itself if merging
     * throws; because merging works in place, that list may already be sorted or trimmed by then.
     * Disposing the returned Disposable drops a callback that has not yet run.
     */
    fun getMergeRecordObserver(day: String,
                               recordList: MutableList<RecordBean>,
                               onSuccess: Consumer<MutableList<RecordBean>>): Disposable {
        return Observable.create<MutableList<RecordBean>> {
            try {
                val data = MergeRecordHelper.mergeRecord(day, recordList)
                it.onNext(data)
            } catch (e: Exception) {
                e.printStackTrace()
                // Emitting the input instead of an error keeps the stream from failing; onComplete
                // in finally ends it on either path.
                it.onNext(recordList)
            } finally {
                it.onComplete()
            }
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess.accept(it)
            }, {
                // The error path also hands back the unmerged input, so onSuccess is the only
                // callback the caller ever receives.
                onSuccess.accept(recordList)
            })
    }
}
