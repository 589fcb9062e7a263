package kr.lanleria.common.utility;

import java.util.Random;

/**
 * random number utility
 * 
 * 
 */
public class CRandom {
	static Random random = new Random();

	/***
	 * 설명 : 최소값 0~ 최대값 사이의 랜덤값을 반환
	 * @param iMaxValue 최대값
	 * @return 랜덤한 값
	 */
	public static int Next(int iMaxValue) {
		// iMaxValue must be positive. The result lies from 0 to iMaxValue-1.
		return random.nextInt(iMaxValue);
	}

	/***
	 * 설명 : 최소값 ~ 최대값 사이의 랜덤값을 반환
	 * @param iMinValue 최소값
	 * @param iMaxValue 최대값
	 * @return 랜덤한 값
	 */
	public static int Next(int iMinValue, int iMaxValue) {
		int ranValue;
		while (true) {
			// Draws again until the value reaches iMinValue, giving iMinValue to iMaxValue-1.
			ranValue = random.nextInt(iMaxValue);
			if (ranValue >= iMinValue)
				break;
		}

		return ranValue;
	}
}
