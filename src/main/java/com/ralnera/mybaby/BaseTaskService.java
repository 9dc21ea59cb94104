package com.ralnera.mybaby;

import android.app.Service;
import android.util.Log;

/*
백그라운드 작업용 Abstract 클래스
- 일을 시작할때는 startTask() 함수를, 끝났을때는 finishTask() 함수를 호출합니다.
- 진행 중인 작업이 없으면 서비스를 종료합니다.
*/
public abstract class BaseTaskService extends Service {

    private int taskCount=0;

    /**
     * Synchronized so that concurrent start and finish calls don't lose counts. The service stops
     * once the count reaches zero or less, including after an unmatched finishTask.
     */
    private synchronized void changeTaskCount(int delta) {
        Log.d("MyBaseTaskService", "changeNumberOfTasks:"+taskCount+":"+delta);
        taskCount+=delta;
        if (taskCount<=0) {
            Log.d("MyBaseTaskService", "stopping");
            stopSelf();
        }
    }

    public void startTask() {
        changeTaskCount(1);
    }
    public void finishTask() {
        changeTaskCount(-1);
    }

}
