/*
 * Abstract base holding a fixed width and height; subclasses implement handle for messages.
 */
package unnamed;

public abstract class BoundedTask {
  public final int width, height;

  public BoundedTask(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public abstract void handle(TaskMessage msg);
}
