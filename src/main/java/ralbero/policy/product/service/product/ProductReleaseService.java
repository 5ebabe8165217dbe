/*
 * Empty transactional Spring service bean with no fields or methods.
 */
package ralbero.policy.product.service.product;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductReleaseService {

}
