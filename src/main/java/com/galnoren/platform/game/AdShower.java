package com.galnoren.platform.game;

import com.galnoren.platform.Util;

import java.util.Date;

// class allows to show ad by random.
public class AdShower
{
	long startTime;
	long idleTime = 600000;  // only one ad per 10 minutes
	
	public AdShower()
	{
		// Both bounds are 180000 ms, so the first ad is held back by three minutes after
		// construction.
		long startIdle = Util.getRandom(180000, 180000);  // 3 minutes
		startTime = new Date().getTime() + startIdle;
	}
	
	public boolean shouldAdStart()
	{
		return new Date().getTime() > startTime;
	}
	
	public void setUpNext()
	{
		// Each shown ad pushes the next one idleTime (600000 ms) past the current moment.
		startTime = new Date().getTime() + idleTime;
	}
}
