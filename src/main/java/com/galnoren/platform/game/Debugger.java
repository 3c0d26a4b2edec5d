package com.galnoren.platform.game;

public class Debugger 
{
	private static Debugger instance = null;
	
	// in which photo should be timer at the moment? value (-1) means that it is enemyWaintig now
	// user waiting for new turn now.
	private int waitingNumber = -1;
	
	// enemy do some action, like changing position of sword, fly around, etc 
	boolean isEmptyAction = false;
	/**
	 * Nothing in this class increases this counter; it changes only on reset.
	 */
	int emptyActionsCount = 0;
	
	private Debugger()
	{
		
	}
	
	/**
	 * Lazily created without synchronization, so the instance must be first requested from a
	 * single thread.
	 */
	public static Debugger getInstance()
	{
		if(instance == null)
		{
			instance = new Debugger();
		}
		return instance; 
	}
	
	public int getWaitingNumber()
	{
		return waitingNumber;
	}
	
	public void setWaitingNumber(int number)
	{
		waitingNumber = number;
	}
	
	public boolean isEmptyAction()
	{
		return isEmptyAction;
	}
	
	public void setEmptyAction(boolean b)
	{
		isEmptyAction = b;
	}
	
	public int getEmptyActionsCount()
	{
		return emptyActionsCount;
	}
	
	/**
	 * Intentionally empty body leaves emptyActionsCount unchanged.
	 */
	public void incrementEmptyActionsCount()
	{
	}
	
	public void zeroEmptyActionsCount()
	{
		emptyActionsCount = 0;
	}
}
