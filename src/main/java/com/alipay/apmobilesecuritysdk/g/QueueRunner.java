package com.alipay.apmobilesecuritysdk.g;

import android.os.Process;

final class QueueRunner
  implements Runnable
{
  final SerialExecutor executor;

  QueueRunner(SerialExecutor executor)
  {
    this.executor = executor;
  }

  public final void run()
  {
    try
    {
      Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
      
      while (true)
      {
        Runnable task;
        // The check, the removal and the clearing of the thread field take execute's lock, so a
        // task queued as the queue runs empty either runs here or starts a fresh worker thread.
        synchronized (this.executor)
        {
          if (this.executor.tasks.isEmpty())
          {
            this.executor.thread = null;
            return;
          }
          task = this.executor.tasks.get(0);

          this.executor.tasks.remove(0);
        }
        try
        {
          if (task != null) task.run();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }

      }
    }
    finally
    {
      // After an error that escapes the loop, clearing this lets the next execute call start a
      // fresh worker thread.
      synchronized (this.executor)
      {
        if (this.executor.thread == Thread.currentThread()) this.executor.thread = null;
      }
    }

  }
}
