/*
 * Runs submitted tasks one at a time in submission order on one background worker, shared through
 * a single static instance.
 */
package com.alipay.apmobilesecuritysdk.g;

import java.util.LinkedList;

public final class SerialExecutor
{
  Thread thread = null;

  LinkedList<Runnable> tasks = new LinkedList<>();

  private static SerialExecutor instance = new SerialExecutor();

  public static SerialExecutor getInstance()
  {
    return instance;
  }

  public final synchronized void execute(Runnable runnable)
  {
    this.tasks.add(runnable);

    // Null means no worker is draining the queue; the runner clears it under this same lock.
    if (this.thread == null)
    {
      this.thread = new Thread(new QueueRunner(this));
      this.thread.start();
    }
  }
}
