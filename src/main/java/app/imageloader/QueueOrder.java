package app.imageloader;

/**
 * Order in which queued tasks are taken to run.
 */
public enum QueueOrder {
	
	/**
	 * The first tasks added will be the first ones run
	 */
	FIFO,
	
	/**
	 * The last tasks added will be the first ones run
	 */
	LIFO

}
