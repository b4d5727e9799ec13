package org.velravia.mobilebanking;

import java.util.Date;

/**
 * Immutable message record.
 */
public final class Message2 {

	/** Identifier of the message, or null if absent or not valid. */
	public final String id;

	/** Name of the message. */
	public final String name;

	/** Time of the message in milliseconds, or 0 if none was given. */
	public final long timestamp;

	/** Body content of the message. */
	public final String body;

	/**
	 * Constructor for a message with only a name.
	 * 
	 * @param name
	 *            Name of the message.
	 */
	public Message2(String name) {
		this(null, name, null, null);
	}

	/**
	 * Constructor for a message without an identifier or timestamp.
	 * 
	 * @param name
	 *            Name of the message.
	 * @param body
	 *            Body content of the message.
	 */
	public Message2(String name, String body) {
		this(null, name, null, body);
	}

	/**
	 * Constructor for a message without a timestamp.
	 * 
	 * @param id
	 *            Identifier of the message; dropped if not valid.
	 * @param name
	 *            Name of the message.
	 * @param body
	 *            Body content of the message.
	 */
	public Message2(String id, String name, String body) {
		this(id, name, null, body);
	}

	/**
	 * Constructor for a message with all fields.
	 * 
	 * @param id
	 *            Identifier of the message; dropped if not valid.
	 * @param name
	 *            Name of the message.
	 * @param timestamp
	 *            Time of the message, may be null.
	 * @param body
	 *            Body content of the message.
	 */
	public Message2(String id, String name, Date timestamp, String body) {
		if (id != null && !Uuid.isValid(id)) {
			id = null;
		}
		this.id = id;
		this.name = name;
		this.timestamp = timestamp == null ? 0 : timestamp.getTime();
		this.body = body;
	}

}
