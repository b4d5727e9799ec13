/*
 * Holder for a column count, column names and column type codes, with no setters. The arrays are
 * returned as stored, so callers share them. The count is not checked against either array's
 * length.
 */
package org.velravia.mobilebanking;

public class FieldLayout
{
  private int columnCount;
  private String[] columnNames;
  private int[] columnTypes;

  public FieldLayout(int columnCount, String[] columnNames, int[] columnTypes)
  {
    this.columnCount = columnCount;
    this.columnNames = columnNames;
    this.columnTypes = columnTypes;
  }

  public int[] getColumnTypes()
  {
    return this.columnTypes;
  }

  public String[] getColumnNames()
  {
    return this.columnNames;
  }

  public int getColumnCount()
  {
    return this.columnCount;
  }
}
