/*
 * Starts the Spring Boot application, scanning components, entities and repositories from package
 * ralbero downward.
 */
package ralbero;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ProductApplication {

    public static void main(String[] args) {
        SpringApplication.run(ProductApplication.class, args);
    }
}
