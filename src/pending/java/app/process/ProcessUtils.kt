/*
 * Describes the app's processes as Crashlytics ProcessDetails records. getSameUidProcesses reads
 * the running processes from ActivityManager and keeps those sharing the app's uid. It flags as
 * default the process named like the application's process. getCurrentProcessInfo picks this pid's
 * entry from that list and falls back to getProcessName when the entry is absent.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

/**
 * 进程相关帮助类
 */
object ProcessUtils {

    /**
     * 创建进程信息对象
     */
    fun createProcessInfo(name: String, pid: Int, importance: Int): ProcessDetails {
        // Always marks the record as non-default, whatever the name.
        return buildProcessInfo(name, pid, importance, false)
    }

    fun buildProcessInfo(
        name: String,
        pid: Int = 0,
        importance: Int = 0,
        isMainProcess: Boolean = false
    ): ProcessDetails {
        // Omitted arguments leave pid and importance at 0 and the default flag false.
        return ProcessDetails.builder()
            .setProcessName(name)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isMainProcess)
            .build()
    }

    /**
     * 获取相同用户id的进程列表
     */
    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        val targetUid: Int = context.getApplicationInfo().uid
        val mainProcessName: String? = context.getApplicationInfo().processName
        val activityManager: ActivityManager? =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val processes: List<ActivityManager.RunningAppProcessInfo?> =
            activityManager?.runningAppProcesses ?: emptyList()
        return processes.filterNotNull().filter { process ->
            process.uid == targetUid
        }.map { itemProcess ->
            ProcessDetails.builder()
                .setProcessName(itemProcess.processName)
                .setPid(itemProcess.pid)
                .setImportance(itemProcess.importance)
                .setDefaultProcess(itemProcess.processName == mainProcessName)
                .build()
        }
    }

    /**
     * 当前所在进程
     */
    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        val currentPid = Process.myPid()
        return getSameUidProcesses(context).find { it.pid == currentPid }
            ?: buildProcessInfo(name = getProcessName(), pid = currentPid)
    }

    /**
     * 获取进程名称
     */
    fun getProcessName(): String {
        // API 33 and up reads the name directly, and API 28 to 32 asks Application, which may
        // return null. Older versions and a null name fall back to an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Process.myProcessName()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (processName != null) {
                return processName
            }
        }
        return ""
    }
}
