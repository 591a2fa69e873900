/*
 * Wraps one maneuver of a computed route as a handle to a native object and exposes its data
 * through native getters. The static initializer runs GLRoute.loadLibrary() before any native
 * method of the class can be called. The five named instruction getters are shortcuts that each
 * call getInstruction with one InstructionType code.
 */
package globus.glroute;

import globus.glmap.GLNativeObject;
import globus.glmap.MapPoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GLRouteManeuver extends GLNativeObject
{
	/**
	 * Plain int codes for maneuver kinds; source retention means the annotation is gone at runtime
	 * and only the ints remain.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Type
	{
		int None = 0;
		int Start = 1;
		int StartRight = 2;
		int StartLeft = 3;
		int Destination = 4;
		int DestinationRight = 5;
		int DestinationLeft = 6;
		int Becomes = 7;
		int Continue = 8;
		int SlightRight = 9;
		int Right = 10;
		int SharpRight = 11;
		int UturnRight = 12;
		int UturnLeft = 13;
		int SharpLeft = 14;
		int Left = 15;
		int SlightLeft = 16;
		int RampStraight = 17;
		int RampRight = 18;
		int RampLeft = 19;
		int ExitRight = 20;
		int ExitLeft = 21;
		int StayStraight = 22;
		int StayRight = 23;
		int StayLeft = 24;
		int Merge = 25;
		int RoundaboutEnter = 26;
		int RoundaboutExit = 27;
		int FerryEnter = 28;
		int FerryExit = 29;
		int Transit = 30;
		int TransitTransfer = 31;
		int TransitRemainOn = 32;
		int TransitConnectionStart = 33;
		int TransitConnectionTransfer = 34;
		int TransitConnectionDestination = 35;
		int PostTransitConnectionDestination = 36;
	}
	
	/**
	 * Selects which text getInstruction returns, from 0 (Short) to 4 (VerbalPost).
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface InstructionType
	{
		int Short = 0;
		int Transition = 1;
		int VerbalPre = 2;
		int VerbalTransition = 3;
		int VerbalPost = 4;
	}
	 
	/**
	 * Runs once, when the class is first initialized, so loading happens before any native call on
	 * a maneuver.
	 */
	static
	{
		GLRoute.loadLibrary();
	}
	
	/**
	 * Package-private, so only code in globus.glroute can wrap a native handle as a maneuver.
	 */
	GLRouteManeuver(long nativeObject)
	{
		super(nativeObject);
	}
	
	/**
	 * Same as calling getInstruction(0); the four getters below pass codes 1 to 4 in the same way.
	 */
	public String getShortInstruction()
	{
		return getInstruction(InstructionType.Short);
	}
	
	public String getTransitionInstruction()
	{
		return getInstruction(InstructionType.Transition);
	}
	
	public String getVerbalPreTransitionInstruction()
	{
		return getInstruction(InstructionType.VerbalPre);
	}
	
	public String getVerbalTransitionInstruction()
	{
		return getInstruction(InstructionType.VerbalTransition);
	}
	
	public String getVerbalPostTransitionInstruction()
	{
		return getInstruction(InstructionType.VerbalPost);
	}
	
	public native MapPoint getStartPoint();
	public native MapPoint getEndPoint();
	
	public native double getLength();
	public native double getTime();
	public native String getInstruction(@InstructionType int instructionType);
	public native int getType();
	public native int getRoundaboutExitCount();
	
	/**
	 * How similar are two maneuvers.
	 * 
	 * @return The ratio of length of equal itinerary to minimal length of maneuver.
	 */
	public native double getEqualLength(GLRouteManeuver instruction);
	
	@Override
	protected native long getDisposeFunction();
}
