package nz.co.lorvario.toolkit.ui.branding;

/**
 * The resource types whose values can be branded, by the upper-case type names that
 * Resources.getResourceTypeName gives ("BOOL", "COLOR", "DIMEN", "DRAWABLE", "STRING").
 */
public enum ResourceTypes {
	BOOLEAN("BOOL"),
	COLOR("COLOR"),
	DIMENSION("DIMEN"),
	DRAWABLE("DRAWABLE"),
	STRING("STRING"),
	/** Any other type (layout, style, ...), which is never branded. */
	UNSUPPORTED(null);

	private final String typeName;

	private ResourceTypes(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * @param typeName an upper-case resource type name
	 * @return its type, UNSUPPORTED for a type that is not branded
	 */
	public static ResourceTypes parseString(String typeName) {
		for (ResourceTypes type : values()) {
			if (type.typeName != null && type.typeName.equals(typeName)) {
				return type;
			}
		}
		return UNSUPPORTED;
	}
}
