package app.imageloader;

/**
 * How a loaded image is scaled against its target size.
 */
public enum ImageScaleMode {

	/**
	 * Do not scale the image.
	 */
	NONE,

	NONE_SAFE,
	
	/**
	 * Scale the image down by a power of 2.
	 */
	IN_SAMPLE_POWER_OF_2,
	
	/**
	 * Scale the image down by an integer factor.
	 */
	IN_SAMPLE_INT,
	
	/**
	 * Scale the image <b>exactly</b> to the target size.
	 */
	EXACTLY,


	/**
	 * Scale the image <b>exactly</b> to the target size, stretching it if needed.
	 */
	EXACTLY_STRETCHED


}
