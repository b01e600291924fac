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
      Process.setThreadPriority(0);
      
      while (!this.executor.tasks.isEmpty())
      {

        Runnable task = (Runnable)this.executor.tasks.get(0);

        this.executor.tasks.remove(0);
        if (task != null) task.run();

      }
    }
    catch (Exception ignored)
    {
    }
    finally
    {
      // Clearing this lets the next execute call start a fresh worker thread.
      this.executor.thread = null;
    }

  }
}
